package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Int values of the interstitial throttle, kept in the same private store ("alex" plus the
 * package name) that InterstitialAdManager reads directly when ads are off; a missing key reads
 * as 0.
 */
class PreferenceStore2(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("alex" + context.packageName, Context.MODE_PRIVATE)

    fun getInt(key: String): Int = prefs.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        // commit writes synchronously, so InterstitialAdManager, reading the store directly, sees
        // the value at once.
        prefs.edit().putInt(key, value).commit()
    }
}
