/*
 * Handles clicks for controls of MainFragment, choosing an action by the index fixed at
 * construction. Fourteen of the eighteen branches start a screen by passing an Intent and the
 * fragment's activity, cast to BaseActivity, to InterstitialAdManager.showInterstitialThenStart,
 * always with true as the first argument. Case 1 shows PlusFragment, and case 13 builds a dialog
 * with close, photos and videos rows. Cases 0 and 17 only switch between the utilities panel and
 * the main view, while cases 15 and 16 start a screen and then restore the main view.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPinActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.BreakInAlertActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DisguiseActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FavoriteActivty;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MusicActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.NoteActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.PlayListActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.RecyclerActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SettingActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoPActivity;

import java.util.Objects;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 17 each have a branch; any other value reaches the default branch.
     */
    public final int caseIndex;
    /**
     * Typed as Object but cast to MainFragment in every numbered branch, so another owner type
     * fails with ClassCastException on click.
     */
    public final Object owner;

    /**
     * Owner fields such as prefs and the two layouts are read at click time, not captured at
     * construction, so later changes to them are seen here.
     */
    @Override
    public final void onClick(View view) {
        int i = this.caseIndex;
        // Stays null when prefs is null, and case 8 then treats it like an empty password.
        String appLockPassword = null;
        // Every branch ends in a return or a throw; none falls through to the next.
        switch (i) {
            case 0:
                // Case 0 shows the utilities panel and hides the main view. Cases 15 to 17 do the
                // reverse.
                LinearLayout linearLayout = ((MainFragment) this.owner).linearOpenUtilities;
                // Each layout is touched only if the fragment has it set. A null view is skipped
                // without error, here and in cases 15 to 17.
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                RelativeLayout relativeLayout = ((MainFragment) this.owner).mainViewLayout;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                // PlusFragment is shown with an empty tag on the activity's support fragment
                // manager. If the fragment has no activity, checkNotNull throws
                // NullPointerException before show is called.
                DialogFragment plusFragment = new PlusFragment();
                FragmentActivity activity = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                plusFragment.show(activity.getSupportFragmentManager(), "");
                return;
            case 2:
                // Cases 2 to 12, 14, 15 and 16 share this pattern: the Intent targets one screen
                // class, the activity must be non-null and a BaseActivity, and the launch is left
                // to showInterstitialThenStart.
                Intent intent = new Intent(((MainFragment) this.owner).getActivity(), NoteActivity.class);
                InterstitialAdManager interstitialAdManager = InterstitialAdManager.INSTANCE;
                FragmentActivity activity2 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity2);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity2, intent);
                return;
            case 3:
                Intent intent2 = new Intent(((MainFragment) this.owner).getActivity(), SettingActivity.class);
                InterstitialAdManager interstitialAdManager2 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity3 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity3);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity3, intent2);
                return;
            case 4:
                Intent intent3 = new Intent(((MainFragment) this.owner).getActivity(), VideoActivity.class);
                InterstitialAdManager interstitialAdManager3 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity4 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity4);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity4, intent3);
                return;
            case 5:
                Intent intent4 = new Intent(((MainFragment) this.owner).getActivity(), ImageActivity.class);
                InterstitialAdManager interstitialAdManager4 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity5 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity5);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity5, intent4);
                return;
            case 6:
                Intent intent5 = new Intent(((MainFragment) this.owner).getActivity(), ImageVideoActivity.class);
                InterstitialAdManager interstitialAdManager5 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity6 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity6);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity6, intent5);
                return;
            case 7:
                Intent intent6 = new Intent(((MainFragment) this.owner).getActivity(), DisguiseActivity.class);
                InterstitialAdManager interstitialAdManager6 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity7 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity7);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity7, intent6);
                return;
            // Chooses by the stored "app_lock_password". A null prefs, a missing key (default "")
            // or an empty value opens AppLockPinActivity with "setup_applock" set to true, while a
            // non-empty value such as "1234" opens AppLockActivity.
            case 8:
                SharedPreferences sharedPreferences = ((MainFragment) this.owner).prefs;
                if (sharedPreferences != null) {
                    appLockPassword = sharedPreferences.getString("app_lock_password", "");
                }
                if (appLockPassword == null || appLockPassword.equals("")) {
                    // putExtra returns the same Intent, so the chained value is the configured
                    // Intent that is passed on below.
                    Intent putExtra = new Intent(((MainFragment) this.owner).getActivity(), AppLockPinActivity.class).putExtra("setup_applock", true);
                    Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(activity, AppLock…ra(\"setup_applock\", true)");
                    InterstitialAdManager interstitialAdManager7 = InterstitialAdManager.INSTANCE;
                    FragmentActivity activity8 = ((MainFragment) this.owner).getActivity();
                    Intrinsics.checkNotNull(activity8);
                    InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity8, putExtra);
                    return;
                }
                // Reached only when a non-empty password is stored.
                Intent intent7 = new Intent(((MainFragment) this.owner).getActivity(), AppLockActivity.class);
                InterstitialAdManager interstitialAdManager8 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity9 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity9);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity9, intent7);
                return;
            case 9:
                Intent intent8 = new Intent(((MainFragment) this.owner).getActivity(), FavoriteActivty.class);
                InterstitialAdManager interstitialAdManager9 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity10 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity10);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity10, intent8);
                return;
            case 10:
                Intent intent9 = new Intent(((MainFragment) this.owner).getActivity(), PlayListActivity.class);
                InterstitialAdManager interstitialAdManager10 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity11 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity11);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity11, intent9);
                return;
            case 11:
                Intent intent10 = new Intent(((MainFragment) this.owner).getActivity(), MusicActivity.class);
                InterstitialAdManager interstitialAdManager11 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity12 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity12);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity12, intent10);
                return;
            case 12:
                Intent intent11 = new Intent(((MainFragment) this.owner).getActivity(), FileMangerActivity.class);
                InterstitialAdManager interstitialAdManager12 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity13 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity13);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity13, intent11);
                return;
            // requireNonNull, the two activity checks and the window check each throw
            // NullPointerException when their value is missing, before any row listener is set.
            case 13:
                MainFragment mainFragment = (MainFragment) this.owner;
                Objects.requireNonNull(mainFragment);
                FragmentActivity activity14 = mainFragment.getActivity();
                Intrinsics.checkNotNull(activity14);
                Dialog dialog = new Dialog(activity14);
                FragmentActivity activity15 = mainFragment.getActivity();
                Intrinsics.checkNotNull(activity15);
                // Inflated with a null parent, so the root's layout_ attributes are not applied
                // during inflation.
                View inflate = LayoutInflater.from(activity15).inflate(R.layout.dialog_option, (ViewGroup) null);
                Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(acti…yout.dialog_option, null)");
                dialog.setContentView(inflate);
                dialog.show();
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Calling getResources on the fragment requires it to be attached to a context.
                // The color from R.color.tr becomes the window background after show.
                ColorDrawable colorDrawable = new ColorDrawable(mainFragment.getResources().getColor(R.color.tr));
                window.setBackgroundDrawable(colorDrawable);
                // The three rows are used without null checks, so dialog_option must contain
                // linear_close, linear_photos and linear_videos, each a LinearLayout.
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(R.id.linear_close);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.linear_photos);
                LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(R.id.linear_videos);
                linearLayout2.setOnClickListener(new DismissClickListener(dialog));
                // The photos and videos rows share CaptureClickListener3, told apart by index 0
                // and 1, and both get the fragment and the dialog; the close row gets
                // DismissClickListener.
                linearLayout3.setOnClickListener(new CaptureClickListener3(0, mainFragment, dialog));
                linearLayout4.setOnClickListener(new CaptureClickListener3(1, mainFragment, dialog));
                return;
            case 14:
                Intent intent12 = new Intent(((MainFragment) this.owner).getActivity(), VideoPActivity.class);
                InterstitialAdManager interstitialAdManager13 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity16 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity16);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity16, intent12);
                return;
            // Starts RecyclerActivity, then in the same click hides the utilities panel and shows
            // the main view, the same change that case 17 makes.
            case 15:
                Intent intent13 = new Intent(((MainFragment) this.owner).getActivity(), RecyclerActivity.class);
                InterstitialAdManager interstitialAdManager14 = InterstitialAdManager.INSTANCE;
                FragmentActivity activity17 = ((MainFragment) this.owner).getActivity();
                Intrinsics.checkNotNull(activity17);
                InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity17, intent13);
                // The layouts change as soon as showInterstitialThenStart returns.
                LinearLayout linearLayout5 = ((MainFragment) this.owner).linearOpenUtilities;
                if (linearLayout5 != null) {
                    linearLayout5.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout2 = ((MainFragment) this.owner).mainViewLayout;
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Chooses by the stored "alert" boolean: true opens AlertViewActivity, while false, a
            // missing key (default false) or a null prefs opens BreakInAlertActivity. All three
            // paths then hide the utilities panel and show the main view.
            case 16:
                SharedPreferences sharedPreferences2 = ((MainFragment) this.owner).prefs;
                if (sharedPreferences2 != null) {
                    Intrinsics.checkNotNull(sharedPreferences2);
                    if (sharedPreferences2.getBoolean("alert", false)) {
                        Intent intent14 = new Intent(((MainFragment) this.owner).getActivity(), AlertViewActivity.class);
                        InterstitialAdManager interstitialAdManager15 = InterstitialAdManager.INSTANCE;
                        FragmentActivity activity18 = ((MainFragment) this.owner).getActivity();
                        Intrinsics.checkNotNull(activity18);
                        InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity18, intent14);
                    } else {
                        Intent intent15 = new Intent(((MainFragment) this.owner).getActivity(), BreakInAlertActivity.class);
                        InterstitialAdManager interstitialAdManager16 = InterstitialAdManager.INSTANCE;
                        FragmentActivity activity19 = ((MainFragment) this.owner).getActivity();
                        Intrinsics.checkNotNull(activity19);
                        InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity19, intent15);
                    }
                } else {
                    // With prefs unset, no flag is read and the break-in screen is chosen.
                    Intent intent16 = new Intent(((MainFragment) this.owner).getActivity(), BreakInAlertActivity.class);
                    InterstitialAdManager interstitialAdManager17 = InterstitialAdManager.INSTANCE;
                    FragmentActivity activity20 = ((MainFragment) this.owner).getActivity();
                    Intrinsics.checkNotNull(activity20);
                    InterstitialAdManager.showInterstitialThenStart(true, (BaseActivity) activity20, intent16);
                }
                LinearLayout linearLayout6 = ((MainFragment) this.owner).linearOpenUtilities;
                if (linearLayout6 != null) {
                    linearLayout6.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout3 = ((MainFragment) this.owner).mainViewLayout;
                if (relativeLayout3 != null) {
                    relativeLayout3.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            // Reverses case 0 without starting any screen.
            case 17:
                LinearLayout linearLayout7 = ((MainFragment) this.owner).linearOpenUtilities;
                if (linearLayout7 != null) {
                    linearLayout7.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout4 = ((MainFragment) this.owner).mainViewLayout;
                if (relativeLayout4 != null) {
                    relativeLayout4.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    /**
     * Neither argument is checked here; an out-of-range index or a non-MainFragment owner only
     * surfaces when a click arrives.
     */
    public OptionClickListener(int i, Object obj) {
        this.caseIndex = i;
        this.owner = obj;
    }
}
