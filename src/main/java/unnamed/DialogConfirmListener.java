package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.launcher.AppIconChanges;

import kotlin.jvm.internal.Ref;

/**
 * "Yes" in the icon-change dialog: stores the picked alias as "app_icon", switches the launcher
 * icon to it, and closes the dialog and the icon sheet.
 */
public final class DialogConfirmListener implements View.OnClickListener {
    public final IconChangeFragment fragment;
    public final Ref.ObjectRef<Dialog> dialogHolder;

    public DialogConfirmListener(IconChangeFragment fragment, Ref.ObjectRef<Dialog> dialogHolder) {
        this.fragment = fragment;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        String name = this.fragment.adapter.selectedName;
        // The pick is stored in "uvs_vidpix" before the launcher alias switches. apply() writes in
        // the background, but later reads in this process see the new value at once.
        SharedPreferences.Editor editor = this.fragment.activity.getSharedPreferences("uvs_vidpix", 0).edit();
        editor.putString("app_icon", name);
        editor.apply();
        AppIconChanges.INSTANCE.appiconChnage(name, this.fragment.activity);
        // The confirm dialog closes first, then the icon sheet behind it.
        this.dialogHolder.element.dismiss();
        this.fragment.dismiss();
    }
}
