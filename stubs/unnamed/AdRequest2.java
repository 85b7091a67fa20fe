package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The touch state of an ad view and the callback told of the first touch.
 */
public class AdRequest2 {
    public final State state = new State();
    public TouchCallback touchCallback;

    /** Whether the ad view has been touched. */
    public static final class State {
        public boolean touched;
    }
}
