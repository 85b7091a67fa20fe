package unnamed;

import java.lang.ref.WeakReference;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Owner state that holds the event reporter weakly.
 */
public class StateHolder implements OwnerState {
    public final WeakReference<AdEventReporter> reporterReference;

    public StateHolder(AdEventReporter reporter) {
        this.reporterReference = new WeakReference<>(reporter);
    }
}
