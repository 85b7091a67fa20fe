package unnamed;

/**
 * Stand-in for Guava's RegularImmutableList under a second residue name: the residue reads only its
 * shared empty list, which is ArrayBackedList's (the residue's own copy of that class).
 */
public final class ArrayImmutableList {
    public static final BaseImmutableList<Object> EMPTY = ArrayBackedList.EMPTY;

    private ArrayImmutableList() {
    }
}
