/*
 * Routes clicks for several GalleryActivity buttons through one listener class, and the action
 * code fixed at construction picks the branch that runs. Code 0 opens a folder picker dialog, 1
 * returns the selected paths as the activity result, 2 toggles the category panel, 3 acts like
 * Back, and 4 toggles select-all over the media list. Each of codes 0 to 4 casts host to
 * GalleryActivity, so host must be one; any other code throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity;

import java.util.ArrayList;

public final class ClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick; values outside 0 to 4 make onClick throw a
     * NullPointerException.
     */
    public final int action;
    public final Object host;

    public ClickListener(int action, Object host) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                GalleryActivity activity = (GalleryActivity) this.host;
                new FolderPickerDialog(activity.preferences, activity, activity.screenWidth).show(activity.getSupportFragmentManager(), "folder_display");
                return;
            }
            case 1: {
                GalleryActivity activity = (GalleryActivity) this.host;
                // With nothing selected, the hider check image is shown and the activity stays
                // open without setting a result.
                if (activity.selectedPaths == null || activity.selectedPaths.size() <= 0) {
                    if (activity.hiderCheckImage != null) {
                        activity.hiderCheckImage.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (activity.hiderCheckImage != null) {
                    activity.hiderCheckImage.setVisibility(View.GONE);
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("hidingList", activity.selectedPaths);
                // -1 is Activity.RESULT_OK; the selected paths travel under the hidingList extra
                // and are set before the interstitial manager is called.
                activity.setResult(-1, intent);
                InterstitialAdManager.INSTANCE.showInterstitialAndFinish(true, activity);
                return;
            }
            case 2: {
                GalleryActivity activity = (GalleryActivity) this.host;
                // getVisibility() 0 is View.VISIBLE. A missing or hidden panel is slid down and
                // shows the up arrow; a visible panel is slid up and shows the down arrow.
                if (activity.categoryLayout == null || activity.categoryLayout.getVisibility() != 0) {
                    if (activity.upImage != null) {
                        activity.upImage.setImageResource(R.drawable.up);
                    }
                    activity.TopDown(activity.categoryLayout);
                } else {
                    activity.TopUp(activity.categoryLayout);
                    if (activity.upImage != null) {
                        activity.upImage.setImageResource(R.drawable.down);
                    }
                }
                return;
            }
            case 3:
                ((GalleryActivity) this.host).onBackPressed();
                return;
            case 4: {
                GalleryActivity activity = (GalleryActivity) this.host;
                // The selection is rebuilt from empty on every click, so the clearing branch below
                // only has to reset the icon.
                activity.selectedPaths = new ArrayList<>();
                Drawable drawable = activity.selectAllImage != null ? activity.selectAllImage.getDrawable() : null;
                // Whether select-all is active is read from the icon itself, by comparing its
                // constant state with that of the ic_checked drawable.
                Drawable.ConstantState state = drawable != null ? drawable.getConstantState() : null;
                Drawable drawable2 = activity.getResources().getDrawable(R.drawable.ic_checked);
                Intrinsics.checkNotNullExpressionValue(drawable2, "resources.getDrawable(R.drawable.ic_checked)");
                // Toggle between selecting everything and clearing the selection
                if (Intrinsics.areEqual(state, drawable2.getConstantState())) {
                    if (activity.selectAllImage != null) {
                        activity.selectAllImage.setImageResource(R.drawable.ic_circle_unselected_track);
                    }
                } else {
                    // Every media item's path is added in list order; a null item fails
                    // checkNotNull, and a null path becomes the string "null" through
                    // String.valueOf.
                    int size = activity.mediaList.size();
                    for (int i = 0; i < size; i++) {
                        ArrayList<String> selectedPaths = activity.selectedPaths;
                        Object obj = activity.mediaList.get(i);
                        Intrinsics.checkNotNull(obj);
                        selectedPaths.add(String.valueOf(((MediaBean) obj).path));
                    }
                    if (activity.selectAllImage != null) {
                        activity.selectAllImage.setImageResource(R.drawable.ic_checked);
                    }
                }
                // After either branch the check image shows only when nothing is selected. For
                // example, clearing a fully selected list of 5 leaves size 0 and shows it.
                if (activity.selectedPaths != null && activity.selectedPaths.size() > 0) {
                    if (activity.hiderCheckImage != null) {
                        activity.hiderCheckImage.setVisibility(View.GONE);
                    }
                } else if (activity.hiderCheckImage != null) {
                    activity.hiderCheckImage.setVisibility(View.VISIBLE);
                }
                if (activity.hideCountText != null) {
                    // The label reads hide (5) after selecting 5 items and hide (0) after
                    // clearing.
                    activity.hideCountText.setText("hide (" + activity.selectedPaths.size() + ")");
                }
                if (activity.subAlbumAdapter != null) {
                    // Redraws the list so items reflect the new selection.
                    activity.subAlbumAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            default:
                throw null;
        }
    }
}
