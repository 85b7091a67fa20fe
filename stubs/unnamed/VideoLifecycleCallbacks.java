package unnamed;

import android.os.IInterface;

/** Stand-in for an AdMob internal (not served): IVideoLifecycleCallbacks, the interface a VideoController reports playback events to. */
public interface VideoLifecycleCallbacks extends IInterface {
}
