package unnamed;

/** Stand-in for a string-building helper the compiler inlined into Guava's residue (not served). */
public final class StringConcat {
    private StringConcat() {
    }

    /** The text's length plus the extra room, as a StringBuilder capacity. */
    public static int capacity(String text, int extra) {
        return text.length() + extra;
    }

    /** The parts joined in order, in a builder of the given capacity. */
    public static String join(int capacity, String... parts) {
        StringBuilder sb = new StringBuilder(capacity);
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
