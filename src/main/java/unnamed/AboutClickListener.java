/*
 * Handles clicks on the about screen. The int given at construction picks the action, and the
 * target object is cast to AboutActivity in every branch. Value 0 shows a RateDialog. Value 1
 * opens the address in InterstitialAdManager.privacyPolicyUrl. Value 2 shows a version dialog or
 * an update dialog, but only when a network is connected. Value 3 forwards to the activity's back
 * dispatcher. One listener class can therefore serve several buttons, with a different type value
 * for each.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 to 3 are handled, and any other value reaches the
     * default case, which throws.
     */
    public final int type;
    /**
     * Held as Object but cast to AboutActivity in each branch, so any other kind of object fails
     * with ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                RateDialog rateDialog = new RateDialog((AboutActivity) this.target);
                rateDialog.show();
                break;
            case 1:
                try {
                    AboutActivity aboutActivity = (AboutActivity) this.target;
                    InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
                    Uri url = Uri.parse(InterstitialAdManager.privacyPolicyUrl);
                    // A VIEW intent lets the system pick an app for the address; when no app can
                    // handle it startActivity throws, and the catch shows a toast instead of
                    // crashing.
                    aboutActivity.startActivity(new Intent("android.intent.action.VIEW", url));
                } catch (Exception ex) {
                    Toast.makeText((AboutActivity) this.target, (CharSequence) "Please Install Browser", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2: {
                InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
                // Both dialogs need a connection; when offline the user only gets a toast.
                if (InterstitialAdManager.isNetworkConnected((AboutActivity) this.target)) {
                    final Dialog dialog;
                    final RelativeLayout cancelLayout_;
                    // hasCheckedVersion picks the layout: when false, an informational dialog with
                    // the installed version; when true, an update dialog with an update action.
                    if (!((AboutActivity) this.target).hasCheckedVersion) {
                        dialog =
                                new Dialog((AboutActivity) this.target);
                        LayoutInflater inflater = LayoutInflater.from((AboutActivity) this.target);
                        View dialogView =
                                inflater.inflate(R.layout.dialog_updated, null);
                        Intrinsics.checkNotNullExpressionValue(dialogView, "LayoutInflater.from(this\u2026out.dialog_updated, null)");
                        TextView viewsTxt =
                                (TextView) dialogView.findViewById(R.id.txt_views);
                        TextView versionTxt =
                                (TextView) dialogView.findViewById(R.id.txt_u);
                        cancelLayout_ = (RelativeLayout) dialogView.findViewById(R.id.relative_later);
                        Intrinsics.checkNotNullExpressionValue(viewsTxt, "txt_views");
                        viewsTxt.setText("@2021 Example Studio");

                        try {
                            // Reads versionName of the app's own package, so a versionName of 1.4
                            // shows as V.1.4; if the lookup fails, the stack trace is logged and
                            // the version text keeps what the layout set.
                            PackageInfo packageInfo = ((AboutActivity) this.target).getPackageManager().getPackageInfo(((AboutActivity) this.target).getPackageName(), 0);
                            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageManager().getP\u2026Info(getPackageName(), 0)");
                            String version = packageInfo.versionName;
                            Intrinsics.checkNotNullExpressionValue(versionTxt, "txt_u");
                            versionTxt.setText("V." + version);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        dialog.setContentView(dialogView);
                        // The window is fetched after show and must be non-null, since
                        // checkNotNull throws otherwise; its background is then replaced by a
                        // drawable of the tr colour.
                        dialog.show();
                        Window dialogWindow = dialog.getWindow();
                        Intrinsics.checkNotNull(dialogWindow);
                        dialogWindow.setBackgroundDrawable(new ColorDrawable((int) (((AboutActivity) this.target).getResources().getColor(R.color.tr))));
                        // Tapping the later area only dismisses the dialog.
                        cancelLayout_.setOnClickListener(new DismissClickListener(dialog));
                    } else {
                        dialog =
                                new Dialog((AboutActivity) this.target);
                        LayoutInflater inflater = LayoutInflater.from((AboutActivity) this.target);
                        final View dialogView =
                                inflater.inflate(R.layout.dialog_update, null);
                        Intrinsics.checkNotNullExpressionValue(dialogView, "LayoutInflater.from(this\u2026yout.dialog_update, null)");
                        final RelativeLayout updateLayout =
                                (RelativeLayout) dialogView.findViewById(R.id.relative_update);
                        cancelLayout_ =
                                (RelativeLayout) dialogView.findViewById(R.id.relative_later);
                        dialog.setContentView(dialogView);
                        dialog.show();
                        Window dialogWindow = dialog.getWindow();
                        Intrinsics.checkNotNull(dialogWindow);
                        dialogWindow.setBackgroundDrawable(new ColorDrawable((int) (((AboutActivity) this.target).getResources().getColor(R.color.tr))));
                        cancelLayout_.setOnClickListener(new DismissClickListener(dialog));
                        // The update area's listener receives both the activity and this dialog.
                        updateLayout.setOnClickListener(new UpdateClickListener((AboutActivity) this.target, dialog));
                    }
                } else {
                    Toast.makeText((AboutActivity) this.target, (CharSequence) "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3:
                ((AboutActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                throw null;
        }

    }

    public AboutClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
