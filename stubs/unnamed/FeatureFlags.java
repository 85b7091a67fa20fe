package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * Feature switches of the ads code; each is off unless the server turns it on.
 */
public final class FeatureFlags {
    public static final Supplier<Boolean> bindingsEnabled = Suppliers.ofInstance(Boolean.FALSE);

    /** Re-reads the flags from their source; these flags have none, so nothing changes. */
    public static void refresh() {
    }
}
