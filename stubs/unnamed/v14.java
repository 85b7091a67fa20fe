package unnamed;

/** Stand-in for AdMob's shaded Guava ListenableFuture (obfuscated, not served). */
public interface v14<V> extends ListenableResult<V> {
}
