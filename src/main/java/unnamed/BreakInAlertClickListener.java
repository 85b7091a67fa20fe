/*
 * Handles clicks on BreakInAlertActivity. One kind goes back through onBackPressed, and the other
 * flips the boolean "alert" preference and swaps the toggle image to match. The activity's
 * preferences, preferencesEditor and alertToggle fields are read again on each click. Each field
 * is null-checked and skipped when null, so the activity must set them before a click for the
 * change to be shown or stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.BreakInAlertActivity;

public final class BreakInAlertClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 makes onClick reach throw null, which raises a
     * NullPointerException.
     */
    public final int kind;
    public final Object owner;

    // kind 0 closes the screen, kind 1 toggles the break-in alert setting
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // The current value is read through preferences but written through the separate
                // preferencesEditor field, so a click only persists when the editor is set.
                SharedPreferences save = ((BreakInAlertActivity) this.owner).preferences;
                // Without a preferences object the stored state can't be read, so the last branch
                // forces the alert off instead of toggling.
                if (save != null) {
                    Intrinsics.checkNotNull(save);
                    // A missing key reads as false, so on a fresh install the first click takes
                    // the else branch: btn_on is shown and "alert" is stored as true.
                    if (save.getBoolean("alert", false)) {
                        ImageView imageView = ((BreakInAlertActivity) this.owner).alertToggle;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.btn_off);
                        }
                        SharedPreferences.Editor editor = ((BreakInAlertActivity) this.owner).preferencesEditor;
                        if (editor != null) {
                            editor.putBoolean("alert", false);
                        }
                        SharedPreferences.Editor editor2 = ((BreakInAlertActivity) this.owner).preferencesEditor;
                        if (editor2 != null) {
                            // commit writes the change synchronously before apply is called on the
                            // same editor.
                            editor2.commit();
                        }
                        SharedPreferences.Editor editor3 = ((BreakInAlertActivity) this.owner).preferencesEditor;
                        if (editor3 != null) {
                            editor3.apply();
                        }
                    } else {
                        ImageView imageView2 = ((BreakInAlertActivity) this.owner).alertToggle;
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.btn_on);
                        }
                        SharedPreferences.Editor editor4 = ((BreakInAlertActivity) this.owner).preferencesEditor;
                        if (editor4 != null) {
                            editor4.putBoolean("alert", true);
                        }
                        SharedPreferences.Editor editor5 = ((BreakInAlertActivity) this.owner).preferencesEditor;
                        if (editor5 != null) {
                            editor5.commit();
                        }
                        SharedPreferences.Editor editor6 = ((BreakInAlertActivity) this.owner).preferencesEditor;
                        if (editor6 != null) {
                            editor6.apply();
                        }
                    }
                } else {
                    // This fallback shows btn_off and stores false, matching the default that the
                    // getBoolean call uses.
                    ImageView imageView3 = ((BreakInAlertActivity) this.owner).alertToggle;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.btn_off);
                    }
                    SharedPreferences.Editor editor7 = ((BreakInAlertActivity) this.owner).preferencesEditor;
                    if (editor7 != null) {
                        editor7.putBoolean("alert", false);
                    }
                    SharedPreferences.Editor editor8 = ((BreakInAlertActivity) this.owner).preferencesEditor;
                    if (editor8 != null) {
                        editor8.commit();
                    }
                    SharedPreferences.Editor editor9 = ((BreakInAlertActivity) this.owner).preferencesEditor;
                    if (editor9 != null) {
                        editor9.apply();
                    }
                }
            } else {
                throw null;
            }
        } else {
            ((BreakInAlertActivity) this.owner).onBackPressed();
        }
    }

    /**
     * On every click, owner is cast to BreakInAlertActivity, so it must be that activity for both
     * kinds.
     */
    public BreakInAlertClickListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
