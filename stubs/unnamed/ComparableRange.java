package unnamed;

/** Stand-in for Kotlin's ClosedRange under the residue's name (start and end are getStart/getEnd here). */
public interface ComparableRange<T extends Comparable<T>> {
    T getStart();

    T getEnd();

    boolean isEmpty();
}
