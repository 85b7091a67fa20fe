/*
 * Click handler shared by two views of IconChangeFragment, told apart by kind. Kind 0 dismisses
 * the sheet. Kind 1 compares the adapter's selected icon name with the saved "app_icon" value and,
 * only when they differ, builds a dialog that previews the selected icon with no and yes buttons.
 * The dialog sits in a Ref.ObjectRef so the dismiss and confirm listeners share one instance.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DismissDialogListener;

import java.util.ArrayList;
import java.util.Objects;

public final class IconClickListener implements View.OnClickListener {
    // 0 for the key image, 1 for the save text
    public final int kind;
    /**
     * Held as Object and cast to IconChangeFragment in each branch, so another owner type fails
     * with ClassCastException on click.
     */
    public final Object owner;
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        if (kind != 0) {
            String s = null;
            if (kind != 1) {
                throw null;
            }
            final IconAdapter adapter = ((IconChangeFragment)this.owner).adapter;
            final String selectedName = (adapter != null) ? adapter.selectedName : null;
            final SharedPreferences prefs = ((IconChangeFragment)this.owner).prefs;
            if (prefs != null) {
                s = prefs.getString("app_icon", "Logo1");
            }
            // Matching names mean nothing would change, so the click does nothing.
            if (!StringsKt.equals(selectedName, s, false)) {
                final IconChangeFragment iconChangeFragment = (IconChangeFragment)this.owner;
                Objects.requireNonNull(iconChangeFragment);
                final Ref.ObjectRef<Dialog> dialogHolder = new Ref.ObjectRef<Dialog>();
                final Dialog dialog = new Dialog(iconChangeFragment.activity, R.style.Theme_Dialog);
                dialogHolder.element = dialog;
                dialog.setContentView(R.layout.dialog_icon_layout);
                final Window window = ((Dialog)dialogHolder.element).getWindow();
                if (window != null) {
                    // Colour 0 is fully transparent, so the window adds no visible background
                    // behind the dialog layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                final AppCompatImageView appCompatImageView = (AppCompatImageView)((Dialog)dialogHolder.element).findViewById(R.id.dialog_icon_view_img);
                final AppCompatTextView appCompatTextView = (AppCompatTextView)((Dialog)dialogHolder.element).findViewById(R.id.dialog_icon_view_no);
                final AppCompatTextView appCompatTextView2 = (AppCompatTextView)((Dialog)dialogHolder.element).findViewById(R.id.dialog_icon_view_yes);
                final IconAdapter adapter2 = iconChangeFragment.adapter;
                // The preview shows the icon at the adapter's selectedPosition; without an adapter
                // it falls back to the first item, Logo1.
                if (adapter2 != null) {
                    final ArrayList<IconItem> items = iconChangeFragment.items;
                    Intrinsics.checkNotNull((Object)adapter2);
                    final IconItem iconItem = items.get(adapter2.selectedPosition);
                    Intrinsics.checkNotNull((Object)iconItem);
                    appCompatImageView.setImageResource(((IconItem)iconItem).iconResId);
                }
                else {
                    final IconItem iconItem2 = iconChangeFragment.items.get(0);
                    Intrinsics.checkNotNull((Object)iconItem2);
                    appCompatImageView.setImageResource(((IconItem)iconItem2).iconResId);
                }
                // No just closes the dialog; yes hands the fragment and the shared dialog holder
                // to DialogConfirmListener.
                appCompatTextView.setOnClickListener(new DismissDialogListener(dialogHolder));
                appCompatTextView2.setOnClickListener(new DialogConfirmListener(iconChangeFragment, dialogHolder));
                ((Dialog)dialogHolder.element).show();
            }
            return;
        }
        ((IconChangeFragment)this.owner).dismiss();
    }

    public IconClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
