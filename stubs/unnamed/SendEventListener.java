package unnamed;

import android.os.Bundle;

/** Stand-in for an AdMob internal (not served): a listener for named events an ad sends with parameters. */
public interface SendEventListener {
    void onSendEvent(String name, Bundle params);
}
