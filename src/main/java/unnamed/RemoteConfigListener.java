/*
 * Database value listener that reads an ad-settings map and copies its show flag, interval and six
 * ad unit IDs into InterstitialAdManager's statics. It then writes those values to the splash
 * activity's preferences editor under the same keys. The save step writes each key from the
 * manager field paired with that key's setter. A missing or wrongly typed key stops processing at
 * that key: values read before it stay updated, and nothing is saved. Cancellation is ignored.
 */
package unnamed;

import android.content.SharedPreferences;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SpleshActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigListener implements ValueListener {

    public final SpleshActivity activity;

    public RemoteConfigListener(SpleshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshotWrapper dataSnapshot) {
        try {
            // The snapshot value must be a Map, whose entries become the settings object.
            JSONObject json = new JSONObject((Map) dataSnapshot.getValue());
            InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
            InterstitialAdManager.adsEnabled = json.getBoolean("AdShow");
            InterstitialAdManager.adIntervalSeconds = json.getInt("Time_interval");
            String value = json.getString("Google_native_Small");
            InterstitialAdManager.setAppOpenAdUnitId(value);
            value = json.getString("Intrestitial_All");
            InterstitialAdManager.setInterstitialAdUnitId(value);
            value = json.getString("Google_banner");
            InterstitialAdManager.setSplashAdUnitId(value);
            value = json.getString("Google_native_Big");
            InterstitialAdManager.setRewardAdUnitId(value);
            value = json.getString("Intrestitial_Splash");
            InterstitialAdManager.setBannerAdUnitId(value);
            value = json.getString("Google_one_time_open_ads");
            InterstitialAdManager.setNativeAdUnitId(value);
            // Reached only after every key has been read successfully.
            InterstitialAdManager.adsPaused = true;
            // Persist the fetched ad settings
            SharedPreferences.Editor editor = this.activity.adPrefsEditor;
            // Each put goes to the editor held by the activity, which is read again before every
            // call.
            editor.putInt("Time_interval", InterstitialAdManager.adIntervalSeconds);
            editor = this.activity.adPrefsEditor;
            editor.putBoolean("AdShow", InterstitialAdManager.adsEnabled);
            editor = this.activity.adPrefsEditor;
            editor.putString("Google_native_Small", InterstitialAdManager.appOpenAdUnitId);
            editor = this.activity.adPrefsEditor;
            editor.putString("Intrestitial_All", InterstitialAdManager.interstitialAdUnitId);
            editor = this.activity.adPrefsEditor;
            editor.putString("Intrestitial_Splash", InterstitialAdManager.bannerAdUnitId);
            editor = this.activity.adPrefsEditor;
            editor.putString("Google_banner", InterstitialAdManager.splashAdUnitId);
            editor = this.activity.adPrefsEditor;
            editor.putString("Google_native_Big", InterstitialAdManager.rewardAdUnitId);
            editor = this.activity.adPrefsEditor;
            editor.putString("Google_one_time_open_ads", InterstitialAdManager.nativeAdUnitId);
            editor = this.activity.adPrefsEditor;
            // commit writes synchronously, and its boolean result is not checked.
            editor.commit();
            editor = this.activity.adPrefsEditor;
            editor.apply();
            String adUnitId = InterstitialAdManager.nativeAdUnitId;
        } catch (JSONException e) {
            // Parse failures are only logged, and no error state is kept.
            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled(ErrorInfo databaseError) {
    }
}
