package unnamed;

import java.util.Locale;

/** Stand-in for OkHttp's internal Util.format (OkHttp is not served). */
public final class Strings {
    private Strings() {
    }

    /** Formats with the US locale, so thread names do not depend on the device language. */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
