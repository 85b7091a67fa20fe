/*
 * Click handler for the settings screen, whose action is chosen by the mode given at construction.
 * Modes 0 to 10 either show a rate or follow dialog, open the security screen, share the app, go
 * back, start other screens, or open the privacy policy or the app's store page. Owner must be a
 * SettingActivity for modes 0 to 3 and 8 to 10, and an Activity for modes 4 to 7; otherwise the
 * cast fails.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import destiny.locker.calculator.hidevideo.photovault.R;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AboutActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.BreakInAlertActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DisguiseActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MoreAppsActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SecurityActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SettingActivity;

public final class SettingClickListener implements View.OnClickListener{
    /**
     * Selects the branch that onClick runs.
     */
    public final int mode;
    /**
     * The activity that hosts the clicked view; it is used as the context and to start activities.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                // Any mode outside 0 to 10 ends here, because throw null raises a
                // NullPointerException.
                throw null;
            }
            case 10: {
                String toastText = "Please Install Browser";
                StringBuilder stringBuilder = new StringBuilder();
                // The store link is built from the running app's package name, so it points to the
                // app's own listing.
                stringBuilder.append("http://play.google.com/store/apps/details?id=");
                stringBuilder.append(((SettingActivity)this.owner).getPackageName());
                String storeUrl = stringBuilder.toString();
                try {
                    // If no activity can handle the VIEW intent, startActivity throws, and the
                    // catch shows a short toast instead.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(storeUrl));
                    ((SettingActivity)this.owner).startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    Toast.makeText((Context)this.owner, (CharSequence)toastText, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 9: {
                Toast toast;
                String toastText = "Please Install Browser";
                try {
                    // Opens the privacy policy URL held by InterstitialAdManager; a failure falls
                    // through to the toast below.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(InterstitialAdManager.privacyPolicyUrl));
                    ((SettingActivity)this.owner).startActivity(intent);
                    return;
                }
                catch (Exception exception) {
                    toast = Toast.makeText((Context)this.owner, (CharSequence)toastText, Toast.LENGTH_SHORT);
                }
                // Reached only after the catch, which is the only place where toast is assigned.
                toast.show();
                return;
            }

            case 8: {
                SettingActivity activity = (SettingActivity) this.owner;
                // A dialog owned by the settings activity, showing the dialog_follow layout.
                Dialog dialog = new Dialog(activity);
                View dialogView = LayoutInflater.from(activity).inflate(destiny.locker.calculator.hidevideo.photovault.R.layout.dialog_follow, null);
                dialog.setContentView(dialogView);
                dialog.show();
                Window window = dialog.getWindow();
                // The background is set after show, on the window of the dialog that is now
                // showing.
                window.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(destiny.locker.calculator.hidevideo.photovault.R.color.tr)));
                LinearLayout closeLayout = (LinearLayout) dialogView.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.linear_close);
                LinearLayout facebookLayout = (LinearLayout) dialogView.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.linear_facebook);
                LinearLayout instagramLayout = (LinearLayout) dialogView.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.linear_instagram);
                // The close row dismisses the dialog. The Facebook and Instagram rows share one
                // listener class, told apart by the values 0 and 1, and each also receives the
                // dialog.
                closeLayout.setOnClickListener(new DismissClickListener(dialog));
                facebookLayout.setOnClickListener(new SocialLinkClickListener(0, activity, dialog));
                instagramLayout.setOnClickListener(new SocialLinkClickListener(1, activity, dialog));
                return;
            }
            // Modes 4 to 7 each start a different screen with an explicit intent, using owner both
            // as the context and as the launcher.
            case 7: {
                Object object = this.owner;
                ((Activity) object).startActivity(new Intent((Context) object, MoreAppsActivity.class));
                return;
            }
            case 6: {
                Object object = this.owner;
                ((Activity) object).startActivity(new Intent((Context) object, AboutActivity.class));
                return;
            }
            case 5: {
                Object object = this.owner;
                ((Activity) object).startActivity(new Intent((Context) object, BreakInAlertActivity.class));
                return;
            }
            case 4: {
                Object object = this.owner;
                ((Activity) object).startActivity(new Intent((Context) object, DisguiseActivity.class));
                return;
            }
            // Mode 3 acts like pressing back in the settings activity.
            case 3: {
                ((SettingActivity) this.owner).onBackPressed();
                return;
            }
            case 2: {
                Activity activity = (SettingActivity) this.owner;
                // Mode 2 builds a plain-text share intent with a store link in its text and offers
                // it through a chooser.
                Intent intent = new Intent("android.intent.action.SEND");
                String shareText = "Hey Please Check Out Our Fantastic Calculator Locker - Hide Videos & Photos Vault Application: http://play.google.com/store/apps/details?id="
                        + activity.getPackageName();
                intent.setType("text/plain");
                // app_name is the app's own name from its R.
                intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
                intent.putExtra("android.intent.extra.TEXT", shareText);
                activity.startActivity(Intent.createChooser(intent, "Share Using"));
                return;
            }
            case 1: {
                SharedPreferences sharedPreferences = ((SettingActivity) this.owner).prefs;
                // With no preferences, securityKey is null, and StringsKt.equals(null, "", false)
                // is false, so this case is handled like an existing key.
                String securityKey = sharedPreferences != null ? sharedPreferences.getString("Security_key", "") : null;
                // An empty stored key means no key is set, so the security screen opens with reset
                // false. Any other value opens it with reset true, and both cases pass backmanage
                // true.
                if (StringsKt.equals(securityKey, "", false)) {
                    Object object = this.owner;
                    ((Activity) object).startActivity(new Intent((Context) object, SecurityActivity.class).putExtra("reset", false).putExtra("backmanage", true));
                    return;
                }
                Object object = this.owner;
                ((Activity) object).startActivity(new Intent((Context) object, SecurityActivity.class).putExtra("reset", true).putExtra("backmanage", true));
                return;
            }
            case 0: {
                // Mode 0 shows the rating dialog over the settings activity.
                new RateDialog((SettingActivity) this.owner).show();
                return;
            }

        }

    }

    public SettingClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
