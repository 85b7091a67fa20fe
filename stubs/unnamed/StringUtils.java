package unnamed;

/** Stand-in for a measurement string helper (served only under obfuscated names). */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for a plain decimal number, with optional sign and fraction, such as "-12" or "3.5". */
    public static boolean isNumeric(String value) {
        return value != null && value.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }
}
