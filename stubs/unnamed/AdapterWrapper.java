package unnamed;

import android.os.IInterface;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * A mediation adapter as it travels over a binder (IObjectWrapper of the adapter).
 */
public interface AdapterWrapper extends IInterface {
}
