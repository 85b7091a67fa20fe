/*
 * Listens for update checks for MainActivity. When a result reports that an update is available,
 * it inflates the update layout into a new Dialog and shows it. It then sets the window background
 * from a color resource and gives the later and update buttons click listeners that hold the
 * dialog. Update events are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;

import java.util.Objects;

public final class UpdateDialogListener implements UpdateManager.Listener {
    public final MainActivity activity;

    public UpdateDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateResult(UpdateResult update, Boolean isUpdateAvailable) {
        // Unboxing makes a null isUpdateAvailable throw a NullPointerException.
        boolean updateAvailable = isUpdateAvailable;
        Intrinsics.checkParameterIsNotNull(update, "update");
        if (updateAvailable) {
            MainActivity activity = this.activity;
            int zero = MainActivity.ZERO;
            Objects.requireNonNull(activity);
            Dialog dialog = new Dialog(activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
                Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(this\u2026yout.dialog_update, null)");
                RelativeLayout updateLayout = (RelativeLayout)view.findViewById(R.id.relative_update);
                RelativeLayout laterLayout = (RelativeLayout)view.findViewById(R.id.relative_later);
                dialog.setContentView(view);
                dialog.show();
                // The window is read after show(), and its background is set from R.color.tr.
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.tr)));
                // The later button gets a DismissClickListener and the update button gets an
                // UpdateClickListener; both receive this dialog.
                laterLayout.setOnClickListener(new DismissClickListener(dialog));
                updateLayout.setOnClickListener(new UpdateClickListener(activity, dialog));
            }

        }

    @Override
    public void onUpdateEvent(UpdateEvent updateEvent) {
    }
}
