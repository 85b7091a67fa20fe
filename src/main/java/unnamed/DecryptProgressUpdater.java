/*
 * Pushes one decrypt progress update into the decrypt task's views. It sets the progress bar and
 * the percentage label from the first array value, and it rewrites the status line with the
 * decrypting label and the current and total item counts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ProgressBar;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity;

public final class DecryptProgressUpdater implements Runnable {
    public final ImageActivity.DecryptTask holder;
    public final Integer[] progressValues;

    @Override // java.lang.Runnable
    public final void run() {
        ProgressBar progressBar = holder.progressBar;
        Intrinsics.checkNotNull(progressBar);
        // Only element 0 of the array is read. It is used both as the bar value and as the percent
        // text, so 42 gives a bar at 42 and the label " (42%)".
        Number number = progressValues[0];
        Intrinsics.checkNotNull(number);
        progressBar.setProgress(number.intValue());
        TextView processInfoText = holder.processInfoText;
        // The status text is rebuilt on every run from the localized label plus "
        // (current/total)", for example "… (3/10)".
        processInfoText.setText(ViewUtils.newEmptyBuilder(processInfoText).append(holder.getContext().getResources().getString(R.string.decrypting)).append(" (").append(holder.getCurrentIndex()).append("/").append(holder.getTotalCount()).append(")").toString());
        TextView progressText = holder.progressText;
        Intrinsics.checkNotNull(progressText);
        Number number1 = progressValues[0];
        Intrinsics.checkNotNull(number1);
        progressText.setText(" (" + number1.intValue() + "%)");
    }

    public DecryptProgressUpdater(ImageActivity.DecryptTask task, Integer[] integers) {
        holder = task;
        progressValues = integers;
    }
}
