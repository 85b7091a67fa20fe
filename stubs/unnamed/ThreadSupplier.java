// Stand-in for the supplier type that ExoPlayer 2.14 and Guava's multimap builders take (served as
// com.google.common.base.Supplier): the residue names it ThreadSupplier, so it is that served type
// under this name.
package unnamed;

import com.google.common.base.Supplier;

/** A supplier of values: each get() returns one. */
public interface ThreadSupplier<T> extends Supplier<T> {
}
