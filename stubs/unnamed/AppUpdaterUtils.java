// Stand-in for the Play Store update checker the app used (an AppUpdater-style AppUpdaterUtils; not
// served here). No store can be reached from here, so every check reports that no update exists.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Checks for a newer version of the installed app and tells its listener on the main thread.
 */
public final class AppUpdaterUtils {
    private final Context context;
    private UpdateManager.Listener listener;

    public AppUpdaterUtils(Context context) {
        this.context = context;
    }

    public AppUpdaterUtils withListener(UpdateManager.Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the check. With no store to ask, the latest version known is the installed one, so the
     * listener hears "no update available".
     */
    public void start() {
        // Unlike AppUpdater, which asks a store, this stub always reports no update.
        String installed = "";
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        final UpdateResult result = new UpdateResult(installed);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdateResult(result, false);
                }
            }
        });
    }
}
