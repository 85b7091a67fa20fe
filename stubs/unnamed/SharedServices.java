package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's shared service holder (not served): only the members the residue reads.
 * No AdMob SDK is present, so the initializer has nothing to set up; the reporter logs what it is given.
 */
public final class SharedServices {
    /** Sets up the SDK's services for a context. */
    public interface Initializer {
        void initialize(Context context);
    }

    /** Records an exception under a code and a value. */
    public interface ErrorReporter {
        void report(int code, long value, Exception exception);
    }

    public static volatile Initializer initializer = context -> {
    };

    public static volatile ErrorReporter errorReporter = (code, value, exception) ->
            Log.w("Ads", "error " + code + " (" + value + ")", exception);

    private SharedServices() {
    }
}
