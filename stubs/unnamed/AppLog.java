package unnamed;

import com.airbnb.lottie.utils.Logger;

/** Stand-in for Lottie's Logger under the residue's name: warnings go to the served Logger. */
public final class AppLog {
    private AppLog() {
    }

    public static void warn(String message) {
        Logger.warning(message);
    }
}
