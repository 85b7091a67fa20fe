package unnamed;

/** Stand-in for a measurement name lookup (served only under obfuscated names). */
public final class NameMapper {
    private NameMapper() {
    }

    /** Returns the entry of {@code to} at the index where {@code from} holds the name, or null when it holds none. */
    public static String mapName(String name, String[] from, String[] to) {
        int count = Math.min(from.length, to.length);
        for (int i = 0; i < count; i++) {
            if (name == null ? from[i] == null : name.equals(from[i])) {
                return to[i];
            }
        }
        return null;
    }
}
