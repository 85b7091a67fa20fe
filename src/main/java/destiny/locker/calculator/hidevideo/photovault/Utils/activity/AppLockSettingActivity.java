/*
 * Lets the user pick PIN or pattern unlock and confirms a changed lock. onCreate wires the
 * toolbar, password, pattern and change views to LockSettingClickListener with indices 0 to 3.
 * onResume marks the password or pattern option as selected from the "pin" preference.
 * onActivityResult shows a confirmation dialog when a screen started from here returns RESULT_OK.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;


import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import destiny.locker.calculator.hidevideo.photovault.R;

import kotlin.jvm.internal.Ref;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LockSettingClickListener;
import unnamed.ViewUtils;

public final class AppLockSettingActivity extends BaseActivity {


    public SharedPreferences prefs;
    public Toolbar toolbar;

    public TextView passwordView, patternView;

    public RelativeLayout changeLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, shows no dialog.
        if (resultCode == RESULT_OK) {
            // The dialog sits in a Ref.ObjectRef holder so that the OK button's listener, built
            // before show(), reaches the same Dialog instance.
            final Ref.ObjectRef<Dialog> dialogProgress = new Ref.ObjectRef<>();
            dialogProgress.element = new Dialog(this, R.style.Theme_Dialog_);
            dialogProgress.element.setContentView(R.layout.dialog_done);
            Window window = dialogProgress.element.getWindow();
            if (window != null) {
                ViewUtils.setWindowBackgroundColor(0, window);
            }
            TextView textViewTitle = dialogProgress.element.findViewById(R.id.dialog_content);
            // The request code picks the message: 10 for number to number, 20 for pattern to
            // pattern, and any other code for a change of lock type.
            if (requestCode == 10) {
                textViewTitle.setText(R.string.app_lock_dialog_content_change_password_number_to_number);
            } else if (requestCode == 20) {
                textViewTitle.setText(R.string.app_lock_dialog_content_change_password_pattern_to_pattern);
            } else {
                textViewTitle.setText(R.string.app_lock_dialog_content_change_password_type_change);
            }
            TextView textViewOK = dialogProgress.element.findViewById(R.id.btn_ok);
            textViewOK.setOnClickListener(new DismissDialogListener(dialogProgress));
            dialogProgress.element.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_unlock_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        toolbar = findViewById(R.id.toolbar);
        passwordView = findViewById(R.id.app_lock_setting_tv_password);
        patternView = findViewById(R.id.app_lock_setting_tv_pattern);
        changeLayout = findViewById(R.id.app_lock_setting_layout_change);
        // Uses the same preference file name as ApplicationClass and the other settings screens.
        this.prefs = getSharedPreferences("uvs_vidpix",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (prefs != null) {
            editor = prefs.edit();
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new LockSettingClickListener(0, this));
        }
        if (passwordView != null) {
            passwordView.setOnClickListener(new LockSettingClickListener(1, this));
        }
        if (patternView != null) {
            patternView.setOnClickListener(new LockSettingClickListener(2, this));
        }
        if (changeLayout != null) {
            changeLayout.setOnClickListener(new LockSettingClickListener(3, this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume, not only at creation, so the selection is refreshed on every return to
        // this screen. The default true selects the password option when the key is missing; if
        // prefs were null, checkNotNull would throw.
        Boolean isPin = null;

        if (prefs != null) {
            isPin = prefs.getBoolean("pin", true);
        }
        Intrinsics.checkNotNull(isPin);
        if (isPin) {
            if (passwordView != null) {
                passwordView.setSelected(true);
            }
            if (patternView != null) {
                patternView.setSelected(false);
            }
        } else {
            if (passwordView != null) {
                passwordView.setSelected(false);
            }
            if (patternView != null) {
                patternView.setSelected(true);
            }
        }
    }
}
