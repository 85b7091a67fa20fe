/*
 * Dispatches the video picker's button clicks using an index fixed at construction. It reads and
 * writes the activity's fields directly: selectedPaths holds the selection, and the hint view, the
 * count text and the select-all icon are updated to match it. The chosen paths leave the screen
 * only through case 1, as the activity result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoGalleryActivity;

import java.util.ArrayList;

/**
 * The buttons of VideoGalleryActivity; index picks the action: 0 choose the vault folder, 1 return
 * the selection as "hidingList", 2 open or close the folder panel, 3 back, 4 select all or none.
 */
public final class IndexClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Any value outside 0 to 4 makes onClick throw
     * IllegalArgumentException.
     */
    public final int index;
    public final VideoGalleryActivity activity;

    public IndexClickListener(int index, VideoGalleryActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                new FolderPickerDialog(activity.prefs, activity, activity.screenWidth).show(activity.getSupportFragmentManager(), "folder_display");
                return;
            case 1: {
                // A null or empty selection shows the hint view instead of returning a result, and
                // the activity stays open.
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
                // -1 is Activity.RESULT_OK. The result is set before InterstitialAdManager is
                // called, so the list is already attached whenever the activity closes.
                activity.setResult(-1, intent);
                InterstitialAdManager.INSTANCE.showInterstitialAndFinish(true, activity);
                return;
            }
            case 2:
                // A missing panel counts as hidden, so the click opens it and sets the arrow to
                // up. A visible panel is closed and the arrow is set to down.
                if (activity.categoryLayout == null || activity.categoryLayout.getVisibility() != View.VISIBLE) {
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
            case 3:
                activity.onBackPressed();
                return;
            case 4: {
                // Only a selection exactly as long as the video list counts as all selected. For
                // example, 5 of 5 clears the selection, while 3 of 5 fills it with all 5 paths. An
                // empty video list never counts as all.
                boolean all = activity.videos.size() > 0 && activity.selectedPaths.size() == activity.videos.size();
                // A new list replaces the old one instead of clearing it, so a list reference
                // taken earlier keeps its old contents.
                activity.selectedPaths = new ArrayList<>();
                if (all) {
                    if (activity.deleteOptionImage != null) {
                        activity.deleteOptionImage.setImageResource(R.drawable.ic_circle_unselected_track);
                    }
                } else {
                    for (MediaBean video : activity.videos) {
                        activity.selectedPaths.add(String.valueOf(video.path));
                    }
                    if (activity.deleteOptionImage != null) {
                        activity.deleteOptionImage.setImageResource(R.drawable.ic_checked);
                    }
                }
                if (activity.hiderCheckImage != null) {
                    // The hint and the count follow the new size. For example, 5 paths hide the
                    // hint and show "hide (5)", and 0 paths show the hint and "hide (0)".
                    activity.hiderCheckImage.setVisibility(activity.selectedPaths.size() > 0 ? View.GONE : View.VISIBLE);
                }
                if (activity.hideCountText != null) {
                    activity.hideCountText.setText("hide (" + activity.selectedPaths.size() + ")");
                }
                if (activity.subAdapter != null) {
                    // Redraws every row of the adapter after the whole selection changed at once.
                    activity.subAdapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("index " + index);
        }
    }
}
