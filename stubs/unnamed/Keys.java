package unnamed;

/** Stand-in for the measurement flag definitions (served only under obfuscated names): the flags the residue reads, off by default. */
public final class Keys {
    public static final Flag<Boolean> SCREEN_TIME_FLAG = new Flag<>("SCREEN_TIME_FLAG", false);
    public static final Flag<Boolean> FIRST_SESSION_FLAG = new Flag<>("FIRST_SESSION_FLAG", false);

    private Keys() {
    }
}
