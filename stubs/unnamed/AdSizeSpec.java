package unnamed;

/** Stand-in for AdMob's web view size spec (not served): a width and height in pixels, 0 where unset. */
public final class AdSizeSpec {
    public final int width;
    public final int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The spec with no size set. */
    public static AdSizeSpec createDefault() {
        return new AdSizeSpec(0, 0);
    }
}
