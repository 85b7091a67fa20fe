package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Hears the signals an adapter collected, or why it could not (ISignalsCallback).
 */
public interface SignalsCallback {
    void onSuccess(String signals);

    void onFailure(String error);
}
