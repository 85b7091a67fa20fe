/*
 * A bottom sheet with three rows that apply the current song as the ringtone, the alarm or the
 * notification sound. onCreateView inflates the layout and gives each row a SetToneClickListener
 * with action 0, 1 or 2 and this sheet as its target; that listener does the work and then calls
 * dismiss. After layout, onViewCreated expands the sheet and sets its peek height to the
 * navigation bar height when a bar is detected. It also makes the sheet non-hideable and dismisses
 * it once it collapses.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import destiny.locker.calculator.hidevideo.photovault.R;

public final class RingtoneBottomSheet extends BaseBottomSheetFragment {
    public View rootView;
    public LinearLayout ringtoneSetLayout, alarmSetLayout, notificationSetLayout;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // rootView is kept in a field because the layout listener in onViewCreated reads it later.
        this.rootView = inflater.inflate(R.layout.ringtone_bottom_sheet, container, false);
        Intrinsics.checkNotNull(this.rootView);
        ConstraintLayout imgListing = (ConstraintLayout) this.rootView.findViewById(R.id.img_listing);
        Intrinsics.checkNotNull(this.rootView);
        this.ringtoneSetLayout = (LinearLayout) this.rootView.findViewById(R.id.linear_p_ringtobe_set);
        Intrinsics.checkNotNull(this.rootView);
        this.alarmSetLayout = (LinearLayout) this.rootView.findViewById(R.id.linear_p_alaram_set);
        Intrinsics.checkNotNull(this.rootView);
        this.notificationSetLayout = (LinearLayout) this.rootView.findViewById(R.id.linear_notification_set);
        LinearLayout linearLayout = this.ringtoneSetLayout;
        Intrinsics.checkNotNull(linearLayout);
        // The action number picks the branch in SetToneClickListener.onClick: 0 for the ringtone
        // row, 1 for the alarm row, 2 for the notification row.
        linearLayout.setOnClickListener(new SetToneClickListener(0, this));
        LinearLayout linearLayout2 = this.alarmSetLayout;
        Intrinsics.checkNotNull(linearLayout2);
        linearLayout2.setOnClickListener(new SetToneClickListener(1, this));
        LinearLayout linearLayout3 = this.notificationSetLayout;
        Intrinsics.checkNotNull(linearLayout3);
        linearLayout3.setOnClickListener(new SetToneClickListener(2, this));
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNull(this.rootView);
        ViewTreeObserver viewTreeObserver = this.rootView.getViewTreeObserver();
        // The work waits for a layout pass, when the dialog's sheet container can be found.
        // getDialog() is cast to BottomSheetDialog, so the dialog must be one.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                BottomSheetDialog dialog = (BottomSheetDialog) RingtoneBottomSheet.this.getDialog();
                Intrinsics.checkNotNull(dialog);
                FrameLayout frameLayout = (FrameLayout) dialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
                Intrinsics.checkNotNull(frameLayout);
                BottomSheetBehavior<FrameLayout> from = BottomSheetBehavior.from(frameLayout);
                Intrinsics.checkNotNullExpressionValue(from, "BottomSheetBehavior.from(bottomSheet!!)");
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than at
                // its peek height.
                from.setState(3);
                Activity activity = RingtoneBottomSheet.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                Intrinsics.checkNotNullParameter(activity, "activity");
                boolean hasNavigationBar = true;
                boolean usesNavigationBar = true;
                int dimensionPixelSize = 0;
                // getIdentifier returns 0 when the system dimen is absent, and the bar height then
                // stays 0.
                int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (identifier > 0) {
                    dimensionPixelSize = activity.getResources().getDimensionPixelSize(identifier);
                }
                WindowManager windowManager = activity.getWindowManager();
                Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
                Intrinsics.checkNotNullParameter(windowManager, "windowManager");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics realDisplayMetrics = ViewUtils.getRealDisplayMetrics(defaultDisplay);
                int realHeight = realDisplayMetrics.heightPixels;
                int realWidth = realDisplayMetrics.widthPixels;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                int displayHeight = displayMetrics.heightPixels;
                int displayWidth = displayMetrics.widthPixels;
                // A bar is assumed when the size from getRealDisplayMetrics exceeds the getMetrics
                // size in width or in height. Example: 1080x2400 against 1080x2274 gives a width
                // gap of 0 and a height gap of 126, so the bar height is kept. Equal sizes in both
                // directions give a peek height of 0.
                if (realWidth - displayWidth <= 0) {
                    if (realHeight - displayHeight > 0) {
                        hasNavigationBar = true;
                    } else {
                        hasNavigationBar = false;
                    }
                }
                if (!hasNavigationBar) {
                    usesNavigationBar = false;
                }
                if (!usesNavigationBar) {
                    dimensionPixelSize = 0;
                }
                from.setPeekHeight(dimensionPixelSize);
                // Not hideable, so dragging down stops at the collapsed state rather than hidden,
                // and the collapsed state is where the callback dismisses the sheet.
                from.setHideable(false);
                BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View view, int newState) {
                        Intrinsics.checkNotNullParameter(view, "bottomSheet");
                        // 4 is STATE_COLLAPSED, so dragging the expanded sheet down to its peek
                        // height closes the sheet.
                        if (newState == 4) {
                            RingtoneBottomSheet.this.dismiss();
                        }
                    }

                    @Override
                    public void onSlide(View view, float slideOffset) {
                        Intrinsics.checkNotNullParameter(view, "bottomSheet");
                    }
                };
                // setBottomSheetCallback replaces any callback set before, so repeated layout
                // passes leave a single callback in place.
                from.setBottomSheetCallback(bottomSheetCallback);
            }
        });
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }
}
