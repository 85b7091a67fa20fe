/*
 * Shows the current unlock mode, taken from the "pin" preference. Further lock settings open
 * through AppSettingClickListener, with index 0 for the toolbar's navigation button and 1 for the
 * clickable layout. The text is set once in onCreate and again in each onResume.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import destiny.locker.calculator.hidevideo.photovault.R;
import unnamed.AppSettingClickListener;

import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SettingClickListener;

public final class AppSettingActivity extends BaseActivity {

    public ConstraintLayout clickLayout;
    public SharedPreferences prefs;
    public Toolbar toolbar;
    public TextView settingDescView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock_setting);
        // As in the other screens, FLAG_SECURE keeps this window out of screenshots and
        // recent-apps previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        toolbar = findViewById(R.id.toolbar);
        settingDescView = findViewById(R.id.setting_desc);
        clickLayout = findViewById(R.id.constrain_click);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new AppSettingClickListener(0, this));
        }
        this.prefs = getSharedPreferences("uvs_vidpix",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (prefs != null) {
            editor = prefs.edit();
        }
        // Defaults to true, so a missing key reads as password mode; if prefs were null,
        // checkNotNull would throw instead of picking a mode.
        Boolean isPin = null;

        if (prefs != null) {
            isPin = prefs.getBoolean("pin", true);
        }
        Intrinsics.checkNotNull(isPin);
        // A true "pin" value is shown as "Password Lock" and a false one as "Pattern Lock".
        if (isPin) {
            if (settingDescView != null) {
                settingDescView.setText("Unlock mode: Password Lock");
            }
        } else {
            if (settingDescView != null) {
                settingDescView.setText("Unlock mode: Pattern Lock");
            }
        }
        if (clickLayout != null) {
            clickLayout.setOnClickListener(new AppSettingClickListener(1, this));
        }
    }

    /** Shows the mode again on return, since the unlock-type settings may have changed it. */
    @Override
    public void onResume() {
        super.onResume();
        // Unlike onCreate, a null prefs here just leaves the old text instead of throwing.
        if (prefs != null && settingDescView != null) {
            settingDescView.setText(prefs.getBoolean("pin", true)
                    ? "Unlock mode: Password Lock" : "Unlock mode: Pattern Lock");
        }
    }
}
