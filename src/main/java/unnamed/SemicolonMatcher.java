/*
 * CharMatcher that matches only ';', and whose toString spells that character as a Unicode escape.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class SemicolonMatcher extends CharMatcher {
    @Override
    public final String toString() {
        char[] cArr = {'\\', 'u', '\0', '\0', '\0', '\0'};
        char charAt = ';';
        // Fills the four hex digits from the right, one nibble per pass: ';' is 0x3B, so the
        // digits after the backslash-u prefix come out 0, 0, 3, B.
        for (int i = 0; i < 4; i++) {
            cArr[5 - i] = "0123456789ABCDEF".charAt(charAt & 15);
            charAt = (char) (charAt >> 4);
        }
        String copyValueOf = String.copyValueOf(cArr);
        return ViewUtils.appendThree(new StringBuilder(ViewUtils.lengthPlus(copyValueOf, 18)), "CharMatcher.is('", copyValueOf, "')");
    }

    @Override
    public final boolean matches(char c) {
        return c == ';';
    }
}
