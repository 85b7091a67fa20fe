/*
 * Binder-style interface reporting a playback state as an int, plus a name.
 */
package unnamed;

import android.os.IInterface;

public interface PlaybackRemote extends IInterface {
    int getState();

    String getName();
}
