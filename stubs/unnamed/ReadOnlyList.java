package unnamed;

import com.google.common.base.Preconditions;

/** Stand-in for Guava's ImmutableList as SingletonImmutableSet uses it: of(element) gives a one-element list. */
public abstract class ReadOnlyList<E> extends BaseImmutableList<E> {

    public static <E> ReadOnlyList<E> of(E element) {
        return new Single<>(element);
    }

    /** A list of exactly one non-null element. */
    private static final class Single<E> extends ReadOnlyList<E> {
        private final E element;

        Single(E element) {
            if (element == null) {
                throw new NullPointerException();
            }
            this.element = element;
        }

        @Override
        public E get(int index) {
            Preconditions.checkElementIndex(index, 1);
            return element;
        }

        @Override
        public int size() {
            return 1;
        }

        @Override
        public boolean isPartialView() {
            return false;
        }
    }
}
