/*
 * Chooses the first screen at launch from three permissions: reading external storage, writing it,
 * and the camera. When all are granted it moves straight to SpleshActivity and finishes; otherwise
 * it shows a start screen whose button uses StartClickListener. When a screen started with request
 * code 101 comes back canceled, the permissions are checked again, and if they are now granted,
 * CalculatorActivity opens.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.launcher.AppIconChanges;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StartClickListener;

public final class FirstTimeActivity extends BaseActivity {
    /**
     * Equals PackageManager.PERMISSION_GRANTED (0), the value checkPermission returns for a
     * granted permission.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /** Read by OpenSettingsClickListener when it opens the app's settings. */
    public static int requestState;
    public TextView startButton;
    public SharedPreferences prefs;


    /**
     * Asks PackageManager about this package. The result is true only when all three answers equal
     * DEFAULT_VALUE, so one missing permission gives false.
     */
    public final boolean hasAllPermissions() {
        PackageManager pm = getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm, "getPackageManager()");
        int readStoragePermissionState =
                pm.checkPermission(
                        "android.permission.READ_EXTERNAL_STORAGE", getPackageName());
        int writeStoragePermissionState =
                pm.checkPermission(
                        "android.permission.WRITE_EXTERNAL_STORAGE", getPackageName());
        int cameraPermissionState =
                pm.checkPermission("android.permission.CAMERA", getPackageName());
        return readStoragePermissionState == DEFAULT_VALUE
                && writeStoragePermissionState == DEFAULT_VALUE
                && cameraPermissionState == DEFAULT_VALUE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a settings screen usually reports RESULT_CANCELED, so that is the only
        // result handled for code 101; other codes and results do nothing.
        if (resultCode == RESULT_CANCELED && requestCode == 101) {
            if (hasAllPermissions()) {
                startActivity(new Intent(this, CalculatorActivity.class));
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        Window win = getWindow();
        Intrinsics.checkNotNullExpressionValue(win, "getWindow()");
        // The translucent status flag and the window background are cleared before any content is
        // set.
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.setBackgroundDrawable(null);
        InterstitialAdManager sAdContext = InterstitialAdManager.INSTANCE;
        // Marks an ad as showing, which keeps AppOpenManager.onStart from showing or loading an
        // app-open ad while the flag stays true.
        InterstitialAdManager.adShowing = true;

        this.prefs = getSharedPreferences("uvs_vidpix",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (prefs != null) {
            editor = prefs.edit();
        }
        String applcoins=null;
        if(prefs!=null)
        {
            // The saved icon choice defaults to "Logo1" and is applied again through
            // AppIconChanges each time this screen is created, before the permission check.
            applcoins=  prefs.getString("app_icon","Logo1");
        }

        AppIconChanges appIconChanges=AppIconChanges.INSTANCE;
        Intrinsics.checkNotNull(applcoins);
        appIconChanges.appiconChnage(applcoins,this);
        // With all permissions granted, the layout is never inflated, so startButton stays null.
        if (hasAllPermissions()) {
            startActivity(new Intent(this, SpleshActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_first_time);
            this.startButton = findViewById(R.id.txt_start_us);
            if (startButton != null) {
                startButton.setOnClickListener(new StartClickListener(this));
            }
        }
    }
}
