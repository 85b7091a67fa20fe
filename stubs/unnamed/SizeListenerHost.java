package unnamed;

/** Stand-in for an AdMob internal (not served): holds the listener told of size changes. */
public class SizeListenerHost {
    public SizeListener sizeListener;
}
