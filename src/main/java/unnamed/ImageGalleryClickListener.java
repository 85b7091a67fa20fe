/*
 * One click handler class serves five controls of the gallery screen, chosen by the kind given at
 * construction; each kind casts the held object to ImageGalleryActivity and reads or changes its
 * fields directly. Kind 0 opens the folder picker, 1 returns the selected paths as the result, 2
 * toggles the category panel, 3 acts as back, and 4 toggles select-all. The activity's
 * selectedPaths list is shared state: kind 4 rebuilds it and kind 1 hands it back to the caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageGalleryActivity;

import java.util.ArrayList;

public final class ImageGalleryClickListener implements View.OnClickListener {

    public final int kind;
    public final Object activity;

    public ImageGalleryClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The dialog gets the activity's preferences, the activity itself and its screen
                // width, and is shown under the tag folder_display.
                new FolderPickerDialog(((ImageGalleryActivity) activity).preferences, ((ImageGalleryActivity) activity), ((ImageGalleryActivity) activity).screenWidth).show(((ImageGalleryActivity) activity).getSupportFragmentManager(), "folder_display");
                break;
                case 1:
                    // Only a non-null, non-empty selection is returned; otherwise the hide check
                    // icon is made visible and nothing is returned.
                    if (((ImageGalleryActivity) activity).selectedPaths != null && ((ImageGalleryActivity) activity).selectedPaths.size() > 0) {
                        if (((ImageGalleryActivity) activity).hideCheckIcon != null) {
                            ((ImageGalleryActivity) activity).hideCheckIcon.setVisibility(View.GONE);

                        }
                        Intent intent = new Intent();
                        // setResult has to run before the activity finishes, or the caller gets no
                        // data; the paths travel under the hidingList extra.
                        intent.putStringArrayListExtra("hidingList", ((ImageGalleryActivity) activity).selectedPaths);
                        ((ImageGalleryActivity) activity).setResult(Activity.RESULT_OK, intent);
                        InterstitialAdManager.INSTANCE.showInterstitialAndFinish(true, ((ImageGalleryActivity) activity));
                    } else {
                        if (((ImageGalleryActivity) activity).hideCheckIcon != null) {
                            ((ImageGalleryActivity) activity).hideCheckIcon.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                    case 2:
                        RelativeLayout relativeLayout = ((ImageGalleryActivity) activity).categoryLayout;
                        // A visible panel is passed to TopUp and the arrow becomes down; a null or
                        // non-visible one gets the up arrow and is passed to TopDown.
                        if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE) {
                            ((ImageGalleryActivity)activity).TopUp(((ImageGalleryActivity)activity).categoryLayout);
                            if (((ImageGalleryActivity) activity).upIcon != null) {
                                ((ImageGalleryActivity) activity).upIcon.setImageResource(R.drawable.down);
                            }
                        } else {
                            if (((ImageGalleryActivity) activity).upIcon != null) {
                                ((ImageGalleryActivity) activity).upIcon.setImageResource(R.drawable.up);
                            }
                            ((ImageGalleryActivity)activity).TopDown(((ImageGalleryActivity)activity).categoryLayout);
                        }
                    break;

                    case 3:
                        ((ImageGalleryActivity) activity).onBackPressed();
                break;
            case 4:
                ((ImageGalleryActivity) activity).selectedPaths = new ArrayList<>();
                // Reads the icon's current drawable state to compare with ic_checked by constant
                // state, which tells whether select-all is already on; a missing icon or drawable
                // gives null here.
                Drawable.ConstantState constantState = ((ImageGalleryActivity) activity).selectAllIcon == null || ((ImageGalleryActivity) activity).selectAllIcon.getDrawable() == null ? null : ((ImageGalleryActivity) activity).selectAllIcon.getDrawable().getConstantState();
                Drawable drawable = ((ImageGalleryActivity) activity).getResources().getDrawable(R.drawable.ic_checked);
                Intrinsics.checkNotNullExpressionValue(drawable, "resources.getDrawable(R.drawable.ic_checked)");
                // Already checked: the selection stays empty and the icon switches to unselected.
                // Otherwise every image path is copied in order and the icon shows checked.
                if (Intrinsics.areEqual(constantState, drawable.getConstantState())) {
                    if (((ImageGalleryActivity) activity).selectAllIcon != null) {
                        ((ImageGalleryActivity) activity).selectAllIcon.setImageResource(R.drawable.ic_circle_unselected_track);
                    }

                } else {
                    int size = ((ImageGalleryActivity) activity).images.size();
                    for (int i = 0; i < size; i++) {
                        ArrayList<String> arrayList = ((ImageGalleryActivity) activity).selectedPaths;
                        MediaBean mediaBean = (MediaBean) ((ImageGalleryActivity) activity).images.get(i);
                        // A null entry makes checkNotNull throw; String.valueOf turns a null path
                        // into the text "null" rather than failing.
                        Intrinsics.checkNotNull(mediaBean);
                        String str = String.valueOf(mediaBean.path);

                        arrayList.add(str);
                    }

                    if (((ImageGalleryActivity) activity).selectAllIcon != null) {
                        ((ImageGalleryActivity) activity).selectAllIcon.setImageResource(R.drawable.ic_checked);
                    }

                }

                ArrayList<String> arrayList2 = ((ImageGalleryActivity) activity).selectedPaths;
                // Same rule as kind 1: the hide check icon shows while nothing is selected and is
                // removed from layout once something is.
                if (arrayList2 == null || arrayList2.size() <= 0) {

                    if (((ImageGalleryActivity) activity).hideCheckIcon != null) {
                        ((ImageGalleryActivity) activity).hideCheckIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (((ImageGalleryActivity) activity).hideCheckIcon != null) {
                        ((ImageGalleryActivity) activity).hideCheckIcon.setVisibility(View.GONE);
                    }
                }
                TextView textView = ((ImageGalleryActivity) activity).hideCountText;
                if (textView != null) {
                    // For example, selecting all of 12 images shows "hide (12)", and clearing
                    // shows "hide (0)".
                    textView.setText("hide (" + ((ImageGalleryActivity) activity).selectedPaths.size() + ")");
                }
                RecyclerView.Adapter imageAdapter = ((ImageGalleryActivity) activity).imageAdapter;
                if (imageAdapter != null) {
                    // Rebinds every item so each reflects the rebuilt selection.
                    imageAdapter.notifyDataSetChanged();
                }

                break;
            default:
                // Unknown kinds end in a NullPointerException from throw null.
                throw null;
        }
    }
}
