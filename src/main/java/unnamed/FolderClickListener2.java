/*
 * Click handler for a folder screen that takes the listener stored at the item's index in
 * InterstitialAdManager's shared collection and opens that listener's link in the activity.
 */
package unnamed;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity;

public final class FolderClickListener2 implements View.OnClickListener {

    public final FolderActivity activity;
    public final IntRef item;

    public FolderClickListener2(FolderActivity activity, IntRef item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FolderActivity folderActivity = this.activity;
        // item.element is read at click time, so a later change to the shared IntRef selects a
        // different entry; a null listener or link fails the checks.
        Object listener = InterstitialAdManager.adDisplayListeners.get(this.item.element);
        Intrinsics.checkNotNull(listener);
        String url = ((AdClickListener) listener).getLink();
        Intrinsics.checkNotNull(url);
        folderActivity.openLink(url);
    }
}
