/*
 * Provides a zero constant and a helper that turns a path string into a File, treating null and
 * whitespace-only strings as absent.
 */
package unnamed;

import java.io.File;

public final class PathUtils {

    public static final int ZERO;

    static {
        ZERO = 0;
        System.getProperty("line.separator");
    }

    /**
     * Returns null for a null or blank path, else a File for it.
     */
    public static File toFileOrNull(String str) {
        // "  " gives null, while " a" gives a File with its spaces kept.
        boolean blank = true;
        if (str != null) {
            int length = str.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                } else if (!Character.isWhitespace(str.charAt(i))) {
                    blank = false;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (blank) {
            return null;
        }
        return new File(str);
    }
}
