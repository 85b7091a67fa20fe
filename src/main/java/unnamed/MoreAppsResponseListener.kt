package unnamed

import com.android.volley.Response

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MoreAppsActivity

import org.json.JSONException
import org.json.JSONObject

/**
 * Parses the more-apps reply, {"data":[{app_name, app_description, app_playstore_link,
 * app_banner_thumb}, ...]}, into InterstitialAdManager.adListeners, then builds the screen's views.
 * One malformed entry ends the loop; the entries before it stay in the list.
 */
class MoreAppsResponseListener(val activity: MoreAppsActivity, val owner: MoreAppsActivity) :
    Response.Listener<String> {
    override fun onResponse(response: String) {
        try {
            // A reply that is not an object or has no "data" array throws before any entry is
            // added.
            val jsonArray = JSONObject(response).getJSONArray("data")
            for (i in 0 until jsonArray.length()) {
                val eachJson = jsonArray.getJSONObject(i)
                val app = AdDisplayListener()
                // A missing key throws here and ends the loop; this entry is not added.
                app.title = eachJson.getString("app_name")
                app.description = eachJson.getString("app_description")
                app.link = eachJson.getString("app_playstore_link")
                app.imageUrl = eachJson.getString("app_banner_thumb")
                // While adListeners is null, entries are parsed but not kept.
                InterstitialAdManager.adListeners?.add(app)
            }
        } catch (e: JSONException) {
        }
        // Runs after both success and a parse failure, so the screen is built from whatever was
        // added.
        activity.setupViews()
    }
}
