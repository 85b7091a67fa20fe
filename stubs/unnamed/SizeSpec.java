package unnamed;

/** Stand-in for an AdMob internal (not served): the size spec an ad web view is given; nothing reads it back. */
public final class SizeSpec {

    public SizeSpec(int mode, int width, int height) {
    }
}
