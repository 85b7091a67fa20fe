package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.util.ArrayList;

/**
 * The grid of launcher icons on the icon sheet. selectedName is the alias picked (at first the
 * one in use) and selectedPosition its row; the picked icon shows a mark.
 */
public final class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHolder> {
    public final ArrayList<IconItem> items;
    public final Fragment fragment;
    public String selectedName;
    public int selectedPosition;

    public IconAdapter(ArrayList<IconItem> items, Fragment fragment, String currentName) {
        this.items = items;
        this.fragment = fragment;
        this.selectedName = currentName;
        // When nothing matches, selectedPosition stays 0 and the first icon is marked. With
        // duplicate names, the last match wins.
        for (int i = 0; i < items.size(); i++) {
            // currentName must not be null, or this equals call throws.
            if (currentName.equals(items.get(i).iconName)) {
                this.selectedPosition = i;
            }
        }
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false);
        return new IconHolder(view);
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        holder.iconView.setImageResource(this.items.get(position).iconResId);
        // INVISIBLE keeps the cell's size while the mark is hidden. Every bind sets the mark
        // because holders are reused.
        holder.selectedView.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.INVISIBLE);
        // The click keeps the position from this bind.
        holder.itemView.setOnClickListener(new IconItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /** One icon cell: the icon and the mark of the picked one. */
    public static final class IconHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final ImageView selectedView;

        public IconHolder(View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.img_icon);
            this.selectedView = itemView.findViewById(R.id.img_selected);
        }
    }
}
