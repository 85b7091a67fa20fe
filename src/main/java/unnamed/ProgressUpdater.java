/*
 * Runnable that copies a delete task's progress to its views: the progress bar value, a restoring
 * status line with current and total counts, and a percentage label. The percentage is read from
 * slot 0 of a shared Integer array when the runnable runs, not when it is built. It updates
 * Android views, so it has to run on the UI thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ProgressBar;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.RecyclerActivity;

public final class ProgressUpdater implements Runnable {

    public final RecyclerActivity.DeleteTask holder;
    public final Integer[] progressValue;

    public ProgressUpdater(RecyclerActivity.DeleteTask deleteTask, Integer[] progressValue) {
        this.holder = deleteTask;
        this.progressValue = progressValue;
    }

    @Override
    public final void run() {
        ProgressBar progressBar = this.holder.getProgressBar();
        Intrinsics.checkNotNull(progressBar);
        // A null in slot 0 fails the check and throws.
        Number number = this.progressValue[0];
        Intrinsics.checkNotNull(number);
        progressBar.setProgress(number.intValue());

        TextView textView = this.holder.getProcessInfoText();
        StringBuilder newEmptyBuilder = ViewUtils.newEmptyBuilder(textView);
        // Builds text such as "<restoring text> (3/10)" from the string resource, the task's
        // current index and its total count.
        StringBuilder append = newEmptyBuilder.append(this.holder.getContext().getResources().getString(R.string.restoring)).append(" (");
        RecyclerActivity.DeleteTask deleteTask = this.holder;
        append.append(deleteTask.getCurrentIndex()).append("/");
        RecyclerActivity.DeleteTask deleteTask2 = this.holder;
        textView.setText(newEmptyBuilder.append(deleteTask2.getTotalCount()).append(")").toString());

        TextView textViewPercentText = this.holder.getProgressText();
        Intrinsics.checkNotNull(textViewPercentText);
        StringBuilder sb = new StringBuilder(" (");
        Number number2 = this.progressValue[0];
        Intrinsics.checkNotNull(number2);
        // Example: 40 in slot 0 gives " (40%)", including the leading space.
        textViewPercentText.setText(sb.append(number2.intValue()).append("%)").toString());
    }
}
