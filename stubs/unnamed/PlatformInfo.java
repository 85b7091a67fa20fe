package unnamed;

import android.os.Build;

/** Stand-in for ExoPlayer's Util.SDK_INT under the name the residue reads: the device's API level. */
public final class PlatformInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
