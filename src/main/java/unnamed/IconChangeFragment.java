/*
 * Bottom sheet that lists nine app icons in a four-column grid and tracks the user's pick through
 * an IconAdapter. It compares that pick with the name saved in SharedPreferences under "app_icon",
 * default "Logo1": the save text turns white while they differ and takes the subtitle colour when
 * they match. Clicks go to IconClickListener, where kind 0 on the key image closes the sheet and
 * kind 1 on the save text asks for confirmation. onViewCreated assigns prefs, editor, adapter and
 * views, so updateTitleColor and both listeners depend on it having run first.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.util.ArrayList;

public final class IconChangeFragment extends BaseBottomSheetFragment {
    /**
     * Icon choices in display order; the adapter's selectedPosition indexes into this list.
     */
    public ArrayList<IconItem> items;
    /**
     * Context for the preferences, the grid layout manager and the confirmation dialog.
     */
    public Activity activity;
    public RecyclerView recyclerView;
    public IconAdapter adapter;
    public AppCompatImageView keyImage;
    public AppCompatTextView titleView;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    
    public IconChangeFragment(final Activity activity) {
        super();
        this.items = new ArrayList<IconItem>();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }
    
    /**
     * The comparison is case-sensitive, and a missing adapter or preferences counts as a null
     * name; two nulls match. Saved "Logo1" with "Logo3" selected gives white, marking an unsaved
     * change.
     */
    public final void updateTitleColor() {
        if (!StringsKt.equals((adapter != null) ? adapter.selectedName : null, (prefs != null) ? prefs.getString("app_icon", "Logo1") : null, false)) {
            if (titleView != null) {
                titleView.setTextColor(this.getResources().getColor(R.color.white));
            }
        } else if (titleView != null) {
            titleView.setTextColor(this.getResources().getColor(R.color.colorSubTitle));
        }
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_change_icon, viewGroup, false);
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Added in this order, the icons take positions 0 to 8. Logo1, at 0, is both the default
        // saved name and the dialog's fallback image.
        final IconItem logo1 = new IconItem();
        logo1.iconResId = R.drawable.ic_appicon_default;
        logo1.iconName = "Logo1";
        items.add(logo1);
        final IconItem logo2 = new IconItem();
        logo2.iconResId = R.drawable.ic_appicon_a;
        logo2.iconName = "Logo2";
        items.add(logo2);
        final IconItem logo3 = new IconItem();
        logo3.iconResId = R.drawable.ic_appicon_b;
        logo3.iconName = "Logo3";
        items.add(logo3);
        final IconItem logo4 = new IconItem();
        logo4.iconResId = R.drawable.ic_appicon_c;
        logo4.iconName = "Logo4";
        items.add(logo4);
        final IconItem logo5 = new IconItem();
        logo5.iconResId = R.drawable.ic_appicon_d;
        logo5.iconName = "Logo5";
        items.add(logo5);
        final IconItem logo6 = new IconItem();
        logo6.iconResId = R.drawable.ic_appicon_e;
        logo6.iconName = "Logo6";
        items.add(logo6);
        final IconItem logo7 = new IconItem();
        logo7.iconResId = R.drawable.ic_appicon_f;
        logo7.iconName = "Logo7";
        items.add(logo7);
        final IconItem logo8 = new IconItem();
        logo8.iconResId = R.drawable.ic_appicon_g;
        logo8.iconName = "Logo8";
        items.add(logo8);
        final IconItem logo9 = new IconItem();
        logo9.iconResId = R.drawable.ic_appicon_h;
        logo9.iconName = "Logo9";
        items.add(logo9);
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        prefs = activity.getSharedPreferences("uvs_vidpix", 0);
        final SharedPreferences prefs = this.prefs;
        editor = ((prefs != null) ? prefs.edit() : null);
        final SharedPreferences prefs2 = this.prefs;
        final String string = (prefs2 != null) ? prefs2.getString("app_icon", "Logo1") : null;
        recyclerView = view.findViewById(R.id.recycler_views);
        titleView = view.findViewById(R.id.txt_save);
        keyImage = view.findViewById(R.id.image_key);
        // Throws if no name was read, so the adapter gets a non-null starting selection.
        Intrinsics.checkNotNull(string);
        adapter = new IconAdapter(items, this, string);
        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            final Activity activity = this.activity;
            // Four columns lay out the nine icons as rows of 4, 4 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        }
        final RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(adapter);
        }
        // Runs after the adapter exists, so the first colour reflects its initial selection
        // against the saved name.
        this.updateTitleColor();
        final ImageView keyImage = this.keyImage;
        if (keyImage != null) {
            // The kind argument picks the branch in IconClickListener: 0 dismisses the sheet, and
            // 1 may open the confirmation dialog.
            keyImage.setOnClickListener(new IconClickListener(0, this));
        }
        final TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setOnClickListener(new IconClickListener(1, this));
        }
    }
}
