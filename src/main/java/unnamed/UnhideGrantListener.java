package unnamed;

import kotlin.jvm.internal.Ref;

import android.app.Dialog;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity;

public final class UnhideGrantListener implements View.OnClickListener {
    /**
     * dialogHolder.value must hold a Dialog by the time of the click, or the cast throws.
     */
    public UnhideGrantListener(VideoActivity videoPlayerActivity, Ref.ObjectRef artworkHolder) {
        this.activity = videoPlayerActivity;
        this.dialogHolder = artworkHolder;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoPlayerActivity = this.activity;
        // UnhideVideosTask is an inner class, so it is created on this activity instance and works on
        // the activity's current selectedPaths.
        videoPlayerActivity.new UnhideVideosTask(videoPlayerActivity.selectedPaths, videoPlayerActivity).execute(new Void[0]);
        ((Dialog) this.dialogHolder.element).dismiss();
    }

    public final VideoActivity activity;
    public final Ref.ObjectRef dialogHolder;
}
