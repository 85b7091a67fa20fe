package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Holds the delegate that forwards an ad's load events.
 */
public class AdListenerHolder {
    public final Delegate delegate = new Delegate();

    /** Forwards load events to the listener set on it. */
    public static final class Delegate {
        public AdLoadEventListener loadListener;
    }
}
