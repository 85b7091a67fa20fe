/*
 * Handles clicks on the three rows of RingtoneBottomSheet, with action choosing ringtone (0),
 * alarm (1) or notification (2). Each branch first checks whether the app may write system
 * settings. If it may, the branch scans the current song's path through MediaScannerConnection
 * with a listener for that action, shows a toast and dismisses the sheet. If not, it shows a
 * dialog whose OK button is handled by WriteSettingsClickListener.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import destiny.locker.calculator.hidevideo.photovault.R;

public final class SetToneClickListener implements View.OnClickListener {
    /**
     * 0, 1 or 2 as passed by RingtoneBottomSheet; any other value reaches the default branch.
     */
    public final int action;
    /**
     * Held as an Object and cast to RingtoneBottomSheet in every branch, so a target of any other
     * type throws ClassCastException on click.
     */
    public final Object target;

    public SetToneClickListener(int action, Object target) {
        super();
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0: {
                FragmentActivity activity = ((RingtoneBottomSheet)this.target).getActivity();
                // getActivity() returns null once the sheet is detached, and checkNotNull then
                // throws instead of going on.
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                Intrinsics.checkNotNullParameter(activity, "context");
                boolean cannotWriteSettings = false;
                // Settings.System.canWrite exists only from API 23, and below that write access
                // needs no runtime grant, so the check counts as passed.
                if(Build.VERSION.SDK_INT >= 23) {
                    cannotWriteSettings = !Settings.System.canWrite(activity) ? true : false;
                }
                if(!cannotWriteSettings) {
                    FragmentActivity context = ((RingtoneBottomSheet)this.target).getActivity();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                    AppConfig appConfig = AppConfig.INSTANCE;
                    long songId = AppConfig.getCurrentSong().id;
                    Intrinsics.checkNotNullParameter(context, "context");
                    String songPath = AppConfig.getCurrentSong().path;
                    // scanFile returns at once and reports to its listener later, so the toast and
                    // dismiss below run before the listener does.
                    MediaScannerConnection.scanFile(context, new String[]{AppConfig.getCurrentSong().path}, null, new RingtoneScanCompletedListener(context));
                    Toast.makeText(context, "Set RingTone SuccessFull", Toast.LENGTH_SHORT).show();
                    ((RingtoneBottomSheet)this.target).dismiss();
                }
                else {
                    FragmentActivity context = ((RingtoneBottomSheet)this.target).getActivity();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                    Intrinsics.checkNotNullParameter(context, "context");
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.dialog_ringtone_title);
                    builder.setMessage(R.string.dialog_ringtone_message);
                    // Nothing is applied on this path. OK passes the context to
                    // WriteSettingsClickListener, and Cancel uses the shared CancelClickListener.
                    builder.setPositiveButton("OK", new WriteSettingsClickListener(context));
                    builder.setNegativeButton("Cancel", CancelClickListener.INSTANCE);
                    builder.show();
                    Intrinsics.checkNotNullExpressionValue(builder.create(), "builder.create()");
                }
                return;
            }
            case 1: {
                FragmentActivity activity = ((RingtoneBottomSheet)this.target).getActivity();
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                Intrinsics.checkNotNullParameter(activity, "context");
                // Same test as action 0 folded into one expression: true only on API 23 or later
                // without write access.
                boolean cannotWriteSettings = Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity) ? false : true;
                if(!cannotWriteSettings) {
                    FragmentActivity context = ((RingtoneBottomSheet)this.target).getActivity();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                    AppConfig appConfig = AppConfig.INSTANCE;
                    long songId = AppConfig.getCurrentSong().id;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Differs from action 0 only in the completion listener and the toast text.
                    MediaScannerConnection.scanFile(context, new String[]{AppConfig.getCurrentSong().path}, null, new AlarmScanCompletedListener(context));
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "Set Alarm SuccessFull", 0).show();
                    ((RingtoneBottomSheet)this.target).dismiss();
                }
                else {
                    FragmentActivity context = ((RingtoneBottomSheet)this.target).getActivity();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                    Intrinsics.checkNotNullParameter(context, "context");
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.dialog_ringtone_title);
                    builder.setMessage(R.string.dialog_ringtone_message);
                    builder.setPositiveButton("OK", new WriteSettingsClickListener(context));
                    builder.setNegativeButton("Cancel", CancelClickListener.INSTANCE);
                    builder.show();
                    Intrinsics.checkNotNullExpressionValue(builder.create(), "builder.create()");
                }
                return;
            }
            case 2: {
                FragmentActivity activity = ((RingtoneBottomSheet)this.target).getActivity();
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                Intrinsics.checkNotNullParameter(activity, "context");
                boolean cannotWriteSettings;
                if(Build.VERSION.SDK_INT >= 23) {
                    cannotWriteSettings = !Settings.System.canWrite(activity) ? true : false;
                }
                else {
                    cannotWriteSettings = false;
                }
                if(!cannotWriteSettings) {
                    FragmentActivity context = ((RingtoneBottomSheet)this.target).getActivity();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                    AppConfig appConfig = AppConfig.INSTANCE;
                    long songId = AppConfig.getCurrentSong().id;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Notification branch: the same steps, with NotificationScanCompletedListener
                    // receiving the scan result.
                    MediaScannerConnection.scanFile(context, new String[]{AppConfig.getCurrentSong().path}, null, new NotificationScanCompletedListener(context));
                    Toast.makeText(context, "Set Notification SuccessFull", 0).show();
                    ((RingtoneBottomSheet)this.target).dismiss();
                }
                else {
                    FragmentActivity context = ((RingtoneBottomSheet)this.target).getActivity();
                    Intrinsics.checkNotNull(context);
                    Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                    Intrinsics.checkNotNullParameter(context, "context");
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
                    builder.setTitle(R.string.dialog_ringtone_title);
                    builder.setMessage(R.string.dialog_ringtone_message);
                    builder.setPositiveButton("OK", new WriteSettingsClickListener(context));
                    builder.setNegativeButton("Cancel", CancelClickListener.INSTANCE);
                    builder.show();
                    Intrinsics.checkNotNullExpressionValue(builder.create(), "builder.create()");
                }
                return;
            }
            default: {
                // throw null raises a NullPointerException for any action other than 0, 1 or 2.
                throw null;
            }
        }
    }
}
