package unnamed;

import java.util.Collection;

/** Stand-in for AdMob's shaded Guava ImmutableCollection (not served): a collection the residue only reads. */
public interface ReadOnlyCollection<E> extends Collection<E> {
}
