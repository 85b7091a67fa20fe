package unnamed;

import android.os.Bundle;

/** Stand-in for a measurement parameter helper (served only under obfuscated names): copies parameters into an event bundle. */
public final class ParamUtils {
    private ParamUtils() {
    }

    /** Copies the parameters into the bundle; a key the bundle already has is replaced only when overwrite is set. */
    public static void applyUserParams(Bundle params, Bundle bundle, boolean overwrite) {
        if (overwrite) {
            bundle.putAll(params);
            return;
        }
        Bundle kept = new Bundle(bundle);
        bundle.putAll(params);
        bundle.putAll(kept);
    }
}
