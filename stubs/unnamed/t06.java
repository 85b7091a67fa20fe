package unnamed;

/** Stand-in for an obfuscated class (not served): the residue reads its static int and does not use it. */
public final class t06 {
    public static final int a = 0;

    private t06() {
    }
}
