/*
 * Click handler for a DisguiseActivity that opens a fixed Play Store listing through the
 * activity's openLink. classId selects the branch, but branches 0 and 1 open the same page.
 */
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DisguiseActivity;

public final class RateAppClickListener implements View.OnClickListener {
    public final int classId;
    public final Object activity;

    public RateAppClickListener(int classId, Object activity) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.classId;
        Object activityRef = this.activity;
        switch (id) {
            case 0:
                DisguiseActivity disguiseActivity = (DisguiseActivity) activityRef;
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                disguiseActivity.openLink("https://play.google.com/store/apps/details?id=com.example.player");
                return;
            case 1:
                DisguiseActivity disguiseActivity2 = (DisguiseActivity) activityRef;
                InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.INSTANCE;
                disguiseActivity2.openLink("https://play.google.com/store/apps/details?id=com.example.player");
                return;
            default:
                // Any classId other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
