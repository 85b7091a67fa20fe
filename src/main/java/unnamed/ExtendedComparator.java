/*
 * Comparator base that can be built from any comparator and reversed.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Comparator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ExtendedComparator<T> implements Comparator<T> {

  public static <C> ExtendedComparator<C> from(Comparator<C> comparator) {
    // An existing ExtendedComparator is returned as is, so wrapping never nests.
    return (comparator instanceof ExtendedComparator)
        ? (ExtendedComparator<C>) comparator
        : new ComparatorWrapper<C>(comparator);
  }

  public <S extends T> ExtendedComparator<S> reverse() {
    // Each call builds a new reversing wrapper around this comparator.
    return new ReverseComparator<S>(this);
  }

  @CanIgnoreReturnValue
  @Override
  public abstract int compare(@NullableDecl T left, @NullableDecl T right);
}
