/*
 * A click handler whose type chooses between two cases that both open the same store page through
 * the target's openLink; the target must be an AlertViewActivity or the cast fails.
 */
package unnamed;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewActivity;

public final class StoreLinkClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View it) {
        // Any type other than 0 or 1 reaches the default case, which throws.
        switch (this.type) {
            case 0: {
                InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
                ((AlertViewActivity) this.target).openLink("https://play.google.com/store/apps/details?id=com.example.app");
                break;
            }
            case 1:
                InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
                ((AlertViewActivity) this.target).openLink("https://play.google.com/store/apps/details?id=com.example.app");
                break;
            default:
                throw null;
        }

    }

    public StoreLinkClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
