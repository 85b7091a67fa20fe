/*
 * Writes one progress snapshot from a hide task into its views. The progress bar takes
 * progress[0]; an info line shows the encrypting text with the current index and the file count; a
 * second line shows the percentage. Intrinsics.checkNotNull throws NullPointerException when the
 * bar, the progress value or the progress text view is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ProgressBar;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity;

public final class ProgressUpdateRunnable implements Runnable {
    public final ImageVideoActivity.HideTask holder;
    public final Integer[] progress;

    public ProgressUpdateRunnable(ImageVideoActivity.HideTask holder, Integer[] progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = this.holder.getProgressBar();
        Intrinsics.checkNotNull(progressBar);
        Number number = this.progress[0];
        Intrinsics.checkNotNull(number);
        progressBar.setProgress(number.intValue());
        TextView textView = this.holder.getInfoText();
        // Example: file 3 of 10 gives the encrypting string followed by (3/10).
        StringBuilder stringBuilder = ViewUtils.newEmptyBuilder(textView);
        stringBuilder.append(this.holder.getHostActivity().getResources().getString(R.string.encrypting));
        stringBuilder.append(" (");
        stringBuilder.append(this.holder.getCurrentIndex());
        stringBuilder.append("/");
        stringBuilder.append(this.holder.getFileCount());
        stringBuilder.append(")");
        textView.setText(stringBuilder.toString());
        textView = this.holder.getProgressText();
        Intrinsics.checkNotNull(textView);
        // Example: a progress[0] of 42 gives (42%) with a leading space.
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(" (");
        Number number2 = this.progress[0];
        Intrinsics.checkNotNull(number2);
        stringBuilder2.append(number2.intValue());
        stringBuilder2.append("%)");
        textView.setText(stringBuilder2.toString());
    }
}
