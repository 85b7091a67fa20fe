package unnamed;

/** Stand-in for an AdMob internal (not served): the size listener that takes the new width and height. */
public interface DefaultSizeListener extends SizeListener {
    void onSizeChanged(int width, int height);
}
