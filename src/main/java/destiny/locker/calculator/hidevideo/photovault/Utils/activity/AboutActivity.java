/*
 * Shows the about screen. It starts an update check through AppUpdaterUtils with an
 * UpdateCheckListener and shows the installed version name. Taps on feedback, privacy,
 * check-version and the toolbar's navigation button all go to the AboutClickListener class, told
 * apart by an index from 0 to 3.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import destiny.locker.calculator.hidevideo.photovault.R;

import unnamed.AboutClickListener;
import unnamed.AppUpdaterUtils;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UpdateCheckListener;

public final class AboutActivity extends BaseActivity {

    public TextView versionView, feedbackView, privacyView, checkVersionView;
    public Toolbar toolbar;

    public boolean hasCheckedVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this);
        // The listener is attached before start() so that it receives the outcome of the check.
        appUpdaterUtils.withListener(new UpdateCheckListener(this));
        Intrinsics.checkNotNullExpressionValue(appUpdaterUtils, "AppUpdaterUtils(this)\n  \u2026         }\n            })");
        appUpdaterUtils.start();

        versionView = findViewById(R.id.text_version);
        toolbar = findViewById(R.id.toolbar);
        feedbackView = findViewById(R.id.about_feedback);
        privacyView = findViewById(R.id.about_privacy);
        checkVersionView = findViewById(R.id.about_check_version);
        // The version comes from this package's own PackageInfo: versionName "1.2" shows "Version:
        // 1.2". If the package cannot be found, the stack trace is printed and the label keeps its
        // layout text.
        try {
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "getPackageManager()\n    \u2026ageName(), 0).versionName");
            if (versionView != null) {
                versionView.setText("Version: " + versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each view is null-checked, since findViewById returns null when the layout lacks that
        // id.
        if (feedbackView != null) {
            feedbackView.setOnClickListener(new AboutClickListener(0, this));
        }
        if (privacyView != null) {
            privacyView.setOnClickListener(new AboutClickListener(1, this));
        }
        if (checkVersionView != null) {
            checkVersionView.setOnClickListener(new AboutClickListener(2, this));
        }
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new AboutClickListener(3, this));
        }
    }
}
