/*
 * Sets up process-wide state at launch. It marks InterstitialAdManager as showing an ad and
 * creates the AppOpenManager, which registers itself with the lifecycle, so no reference is kept
 * here. It then starts the lock service when the stored lock list is not empty.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils;

import android.content.SharedPreferences;

import destiny.locker.calculator.hidevideo.photovault.Utils.services.LockService;

import java.util.ArrayList;

import unnamed.LockServiceController;
import android.app.Application;
import unnamed.InterstitialAdManager;
import com.google.gson.Gson;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockActivity.StringListTypeToken;

public final class ApplicationClass extends Application {
    public SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
        // Set before AppOpenManager exists, so its onStart skips the app-open ad for as long as
        // this flag stays true.
        InterstitialAdManager.adShowing = true;
        new AppOpenManager(this);

        this.prefs = getSharedPreferences("uvs_vidpix",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (prefs != null) {
            editor = prefs.edit();
        }
        // The stored list is JSON. The default empty string makes Gson return null, which becomes
        // an empty list, so a fresh install starts no service.
        String value = String.valueOf(prefs != null ? prefs.getString("lock_list", "") : null);
        Gson jsonConverter = new Gson();
        ArrayList lockRecords = (ArrayList) jsonConverter.fromJson(value, new StringListTypeToken().getType());
        if (lockRecords == null) {
            lockRecords = new ArrayList<>();
        }
        if (lockRecords.size() > 0) {
            LockServiceController mApplockHelper = LockServiceController.getInstance();
            mApplockHelper.context = getApplicationContext();
            // The service is started only when isServiceRunning reports that it is not already
            // running.
            if (!mApplockHelper.isServiceRunning(LockService.class)) {
                LockServiceController serviceHelper = LockServiceController.getInstance();
                serviceHelper.context = getApplicationContext();
                serviceHelper.startServiceCompat(LockService.class);
            }
        }
    }
}
