/*
 * Pushes one encryption progress step from a MoveFilesTask into its views: the progress bar takes
 * the percentage, the info text shows the encrypting label with the task's current and total
 * counts, and the progress text repeats the percentage.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.R;

public final class EncryptionProgressUpdater implements Runnable {
    public final CameraFragment.MoveFilesTask encryptionProgressUpdater;
    public final Integer[] progressValues;

    @Override
    public final void run() {
        ProgressBar progressBar = this.encryptionProgressUpdater.getProgressBar();
        Intrinsics.checkNotNull(progressBar);
        // Only the first element is read; a null there makes checkNotNull throw before any view
        // changes.
        Number progress = this.progressValues[0];
        Intrinsics.checkNotNull(progress);
        progressBar.setProgress(progress.intValue());
        TextView infoText = this.encryptionProgressUpdater.getInfoText();
        StringBuilder builder = ViewUtils.newEmptyBuilder(infoText);
        Activity activity = this.encryptionProgressUpdater.getFragment().getActivity();
        // The task's fragment must still be attached to an activity, or this check throws.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        // With current index 3 and total 10, the text reads the encrypting label followed by "
        // (3/10)".
        infoText.setText(builder.append(activity.getResources().getString(R.string.encrypting)).append(" (").append(this.encryptionProgressUpdater.getCurrentIndex()).append("/").append(this.encryptionProgressUpdater.getTotalCount()).append(")").toString());
        TextView progressText = this.encryptionProgressUpdater.getProgressText();
        Intrinsics.checkNotNull(progressText);
        progress = this.progressValues[0];
        Intrinsics.checkNotNull(progress);
        // A progress of 45 shows " (45%)".
        progressText.setText(" (" + progress.intValue() + "%)");
    }

    public EncryptionProgressUpdater(CameraFragment.MoveFilesTask task, Integer[] progressValues) {
        this.encryptionProgressUpdater = task;
        this.progressValues = progressValues;
    }


}
