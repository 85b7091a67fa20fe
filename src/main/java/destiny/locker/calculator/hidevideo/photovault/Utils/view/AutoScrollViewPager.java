/*
 * One Runnable, scrollTask, runs on a main-thread Handler. Each run turns one page and posts
 * itself again while autoScroll holds and no touch has paused it. schedule removes any pending run
 * before posting, so repeated starts or interval changes never stack runs. Detaching cancels the
 * task and reattaching posts it again.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every interval, driven by a Handler, once
 * startAutoScroll() is called. With cycle on, the last page wraps to the first; otherwise it stops
 * there. With stopScrollWhenTouch on, a finger on the pager pauses it until it is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Default gap of 1.5 seconds between pages.
     */
    private long interval = 1500;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    private boolean autoScroll;
    private boolean pausedByTouch;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // The task keeps itself going; it stops only while a touch holds it.
            if (autoScroll && !pausedByTouch) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        schedule();
    }

    /** Milliseconds between two pages; a running scroll waits the new interval from now. */
    public void setInterval(long interval) {
        this.interval = interval;
        if (autoScroll && !pausedByTouch) {
            schedule();
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    private void schedule() {
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        // With no adapter or a single page nothing turns, but the task still reposts itself.
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        // Example: with four pages on page 3, next is 4, past the end. With cycle on the pager
        // goes back to page 0; otherwise it stays on page 3.
        int next = getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            setCurrentItem(next, true);
        } else if (cycle) {
            setCurrentItem(0, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (stopScrollWhenTouch && autoScroll) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                pausedByTouch = true;
                handler.removeCallbacks(scrollTask);
            } else if (pausedByTouch && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                // Up or cancel ends the pause, and the next page comes a full interval after
                // release.
                pausedByTouch = false;
                schedule();
            }
        }
        // The event always reaches the pager, so the user can still swipe while auto-scroll is
        // paused.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoScroll survives a detach, so a reattached pager resumes.
        if (autoScroll) {
            schedule();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
