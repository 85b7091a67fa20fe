package unnamed;

/** Stand-in for Firebase's Deferred provider (not in the served firebase-components 16.0.0): only named as a return type. */
public interface LazyProvider<T> {
}
