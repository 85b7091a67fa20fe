/*
 * Click listener for the settings screen that opens a social page chosen by action. Action 0 opens
 * a Facebook page URL in any app that handles it; action 1 opens an Instagram URL only in the
 * Instagram app. Both close the dialog afterward, whether or not the launch succeeded.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SettingActivity;

public final class SocialLinkClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object dialog;

    public SocialLinkClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.dialog = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
                // startActivity throws when no app can handle the intent; the catch turns that
                // into a toast instead of a crash.
                try {
                    ((SettingActivity) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/example-page/")));
                } catch (Exception unused) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText((SettingActivity) this.target, "Please install facebook", 0).show();
                }
                ((Dialog) this.dialog).dismiss();
                return;
            }
            case 1: {
                InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
                // setPackage restricts the intent to the Instagram app, so without it installed
                // the launch throws and the toast appears.
                try {
                    ((SettingActivity) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.instagram.com/exampleapp/")).setPackage("com.instagram.android"));
                } catch (Exception unused2) {
                    Toast.makeText((SettingActivity) this.target, "please install instagram", 0).show();
                }
                ((Dialog) this.dialog).dismiss();
                return;
            }
            default:
                // Actions other than 0 and 1 throw a NullPointerException on click.
                throw null;
        }
    }
}
