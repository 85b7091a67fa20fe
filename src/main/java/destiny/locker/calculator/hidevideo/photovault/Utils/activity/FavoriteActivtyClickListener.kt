/*
 * Dispatches favorites-screen clicks by code: 0 runs back navigation, 1 deletes every Like row and
 * reloads, and any other code throws.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity

import android.view.View
import unnamed.FavoritesDb

class FavoriteActivtyClickListener(private val action: Int, private val target: Any) :
    View.OnClickListener {

    @Override
    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as FavoriteActivty).onBackPressed()
            1 -> {
                FavoritesDb.getInstance(target as FavoriteActivty).writableDatabase.delete("Like", null, null)
                (target as FavoriteActivty).loadFavorites()
            }
            else -> throw NullPointerException()
        }
    }

}
