/*
 * Turns swiping off when enabled is false: both the intercept and the touch handler then return
 * false without calling ViewPager, so the pager neither takes gestures from its children nor
 * scrolls.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MyViewPager(context: Context?, attrs: AttributeSet?) : ViewPager(context!!, attrs) {

    // Whether swiping between pages is allowed; expected to hold a Boolean
    var enabled: Any = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (enabled as Boolean) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enabled as Boolean) super.onTouchEvent(event) else false
    }

    /**
     * Both overrides read this value on every touch event.
     */
    fun setPagingEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
