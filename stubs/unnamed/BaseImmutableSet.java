package unnamed;

/** Stand-in for Guava's ImmutableSet under the name RegularImmutableList's residue gives it: FrozenSet. */
public abstract class BaseImmutableSet<E> extends FrozenSet<E> {
}
