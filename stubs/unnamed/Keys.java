package unnamed;

/** Stand-in for the measurement flag definitions (served only under obfuscated names): the flags the residue reads, off by default. */
public final class Keys {
    public static final BooleanFlag SCREEN_TIME_FLAG = new BooleanFlag(false);
    public static final BooleanFlag FIRST_SESSION_FLAG = new BooleanFlag(false);

    private Keys() {
    }

    /** A measurement flag with its default value. */
    public static final class BooleanFlag {
        public final boolean defaultValue;

        public BooleanFlag(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
