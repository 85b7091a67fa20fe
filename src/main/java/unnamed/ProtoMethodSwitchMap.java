/*
 * Builds a static table, sized to ProtoMessageBase.Method and filled once at class load. Ordinals
 * 0 to 6 hold 6, 7, 3, 1, 2, 4 and 5.
 */
package unnamed;

// Maps method ordinals to switch case numbers.
public final class ProtoMethodSwitchMap {
    public static final int[] mapping = new int[ProtoMessageBase.Method.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError skips only that entry; any slot never
        // set keeps the default 0.
        try {
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
