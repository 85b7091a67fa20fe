/*
 * Handles every click on the break-in alert screen, and the stored action code picks the
 * behaviour. Code 0 enters select mode by showing the delete header and layout, hiding the normal
 * header and putting the adapter into select mode. Code 1 toggles select-all, and codes 2 and 3
 * both leave delete mode. Code 4 shows a delete-confirmation dialog. Each case casts target to
 * AlertViewActivity, so callers must pair every code with that activity.
 */
package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class AlertClickListener implements View.OnClickListener {
    /**
     * Code in the range 0 to 4 that chooses the branch in onClick.
     */
    public final int action;
    /**
     * Activity the branch acts on; it is cast per case rather than stored typed.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = 0;

        switch (action) {
            case 0:
                // Each view is null-checked, so a layout that lacks one of these views still
                // enters select mode for the rest.
                LinearLayout linearLayout = ((AlertViewActivity) this.target).deleteHeader;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }

                LinearLayout linearLayout2 = ((AlertViewActivity) this.target).deleteLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.VISIBLE);
                }

                LinearLayout linearLayout3 = ((AlertViewActivity) this.target).headerLayout;
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(View.INVISIBLE);
                }

                AlertItemAdapter adapter = ((AlertViewActivity) this.target).adapter;
                if (adapter != null) {
                    adapter.setSelectMode(true);
                }
                break;
            case 1:
                ((AlertViewActivity) this.target).setSelectedItems(new ArrayList());
                ImageView imageView = ((AlertViewActivity) this.target).deleteOptionIcon;
                Drawable.ConstantState it = null;
                Drawable drawable = imageView != null ? imageView.getDrawable() : null;
                if (drawable != null) {
                    it = drawable.getConstantState();
                }

                Drawable drawable2 = ((AlertViewActivity) this.target).getResources().getDrawable(R.drawable.ic_checked);
                Intrinsics.checkNotNullExpressionValue(drawable2, "resources.getDrawable(R.drawable.ic_checked)");
                // The icon's current state decides the direction. Icons are compared through their
                // ConstantState, because two loads of the same resource give different Drawable
                // objects that share one state.
                if (Intrinsics.areEqual(it, drawable2.getConstantState())) {
                    ImageView imageView4 = ((AlertViewActivity) this.target).deleteOptionIcon;
                    if (imageView4 != null) {
                        // The icon already showed checked, so this is deselect-all: the icon turns
                        // unchecked and the selection stays empty.
                        imageView4.setImageResource(R.drawable.ic_circle_unselected_track);
                    }
                } else {
                    ArrayList<VaultItem> arrayList = ((AlertViewActivity) this.target).alerts;
                    if (arrayList != null) {
                        Intrinsics.checkNotNull(arrayList);
                        int size = arrayList.size();

                        // Otherwise every alert is added in list order, giving select-all.
                        while (i < size) {
                            AlertViewActivity alertActivity = (AlertViewActivity) this.target;
                            ArrayList selected = alertActivity.selectedItems;
                            ArrayList<VaultItem> alerts = alertActivity.alerts;
                            Intrinsics.checkNotNull(alerts);
                            selected.add(alerts.get(i));
                            i += 1;
                        }
                    }

                    ImageView imageView5 = ((AlertViewActivity) this.target).deleteOptionIcon;
                    if (imageView5 != null) {
                        imageView5.setImageResource(R.drawable.ic_checked);
                    }
                }

                // Counter reads "selected / total": with 5 alerts, select-all shows "5 / 5" and
                // deselect-all shows "0 / 5".
                TextView textView = ((AlertViewActivity) this.target).selectDeleteText;
                if (textView != null) {
                    String str = "";
                    StringBuilder sb = new StringBuilder(str);
                    sb.append(((AlertViewActivity) this.target).selectedItems.size());
                    sb.append(" / ");
                    ArrayList<VaultItem> arrayList2 = ((AlertViewActivity) this.target).alerts;
                    Integer valueOf = arrayList2 != null ? Integer.valueOf(arrayList2.size()) : null;
                    sb.append(valueOf.intValue());
                    str = sb.toString();
                    textView.setText(str);
                }

                ((AlertViewActivity) this.target).updateDeleteButton();
                RecyclerView.Adapter listAdapter = ((AlertViewActivity) this.target).adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
            case 3:
                ((AlertViewActivity) this.target).exitDeleteMode();
                break;
            case 4:
                AlertViewActivity owner = (AlertViewActivity) this.target;
                int defaultIndex = AlertViewActivity.DEFAULT_INDEX;
                Objects.requireNonNull(owner);
                ObjectRef dialogRef = new ObjectRef<Dialog>();
                // The dialog sits in an ObjectRef that is handed to both button listeners, so they
                // reach the same dialog instance.
                dialogRef.element = new Dialog(owner, R.style.Theme_Dialog);
                ((Dialog) dialogRef.element).setContentView(R.layout.dialog_attention);
                Window window2 = ((Dialog) dialogRef.element).getWindow();
                if (window2 != null) {
                    // A fully transparent background lets only the dialog layout's own drawing
                    // show.
                    window2.setBackgroundDrawable(new ColorDrawable(0));
                }
                TextView textView2 = (TextView) ((Dialog) dialogRef.element).findViewById(R.id.txt_sub_title);
                TextView textView3 = (TextView) ((Dialog) dialogRef.element).findViewById(R.id.txt_cancel);
                TextView textView4 = (TextView) ((Dialog) dialogRef.element).findViewById(R.id.txt_grant);
                textView2.setText("Are you sure to delete the Break-in alerts?");
                // Cancel gets code 0 and grant gets code 1 on the same owner and dialog.
                textView3.setOnClickListener(new DialogActionListener(0, owner, dialogRef));
                textView4.setOnClickListener(new DialogActionListener(1, owner, dialogRef));
                ((Dialog) dialogRef.element).show();
                break;
            default:
                throw null;
        }
    }

    public AlertClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
