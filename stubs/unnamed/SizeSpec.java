package unnamed;

/** Stand-in for an AdMob internal (not served): the size spec of an ad web view, kept as given. */
public final class SizeSpec {
    public final int mode;
    public final int width;
    public final int height;

    public SizeSpec(int mode, int width, int height) {
        this.mode = mode;
        this.width = width;
        this.height = height;
    }
}
