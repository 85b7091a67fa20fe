package unnamed;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.R;

public final class EncryptionProgressUpdater implements Runnable {
    public final CameraFragment.MoveFilesTask encryptionProgressUpdater;
    public final Integer[] progressValues;

    @Override
    public final void run() {
        ProgressBar progressBar = this.encryptionProgressUpdater.progressBar;
        Checks.notNull(progressBar);
        Number progress = this.progressValues[0];
        Checks.notNull(progress);
        progressBar.setProgress(progress.intValue());
        TextView infoText = this.encryptionProgressUpdater.infoText;
        StringBuilder builder = ViewUtils.newEmptyBuilder(infoText);
        Activity activity = this.encryptionProgressUpdater.fragment.getHostActivity();
        Checks.notNull(activity);
        Checks.notNullValue(activity, "activity!!");
        infoText.setText(builder.append(activity.getResources().getString(R.string.encrypting)).append(" (").append(this.encryptionProgressUpdater.currentIndex).append("/").append(this.encryptionProgressUpdater.totalCount).append(")").toString());
        TextView progressText = this.encryptionProgressUpdater.progressText;
        Checks.notNull(progressText);
        progress = this.progressValues[0];
        Checks.notNull(progress);
        progressText.setText(" (" + progress.intValue() + "%)");
    }

    public EncryptionProgressUpdater(CameraFragment.MoveFilesTask task, Integer[] progressValues) {
        this.encryptionProgressUpdater = task;
        this.progressValues = progressValues;
    }


}
