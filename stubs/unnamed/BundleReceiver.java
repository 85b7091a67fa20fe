package unnamed;

import android.os.Bundle;

/** Stand-in for a measurement result receiver (served only under obfuscated names): gets a result bundle, or null. */
public interface BundleReceiver {
    void onResult(Bundle result);
}
