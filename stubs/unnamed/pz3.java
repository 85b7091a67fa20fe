package unnamed;

/** Stand-in for AdMob's shaded Guava ImmutableCollection (obfuscated, not served). */
public interface pz3<E> extends ReadOnlyCollection<E> {
}
