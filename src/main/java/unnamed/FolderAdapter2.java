/*
 * RecyclerView adapter that shows a fragment's list of MediaItem folders, each as a card with a
 * preview image, a name and a child count. onCreateViewHolder inflates the folder item layout and
 * wraps it in FolderViewHolder, which looks up its child views once. onBindViewHolder then sizes
 * the card and thumbnail from itemWidth, fills both texts, starts a Glide image load with a
 * placeholder and attaches a click listener for that position. The list and the width are fixed at
 * construction, and the item count follows the list's size.
 */
package unnamed;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.util.ArrayList;

public final class FolderAdapter2 extends RecyclerView.Adapter {
    /**
     * Used here only as the divisor for the card height, so every card is half of itemWidth tall.
     */
    private static final int MIN_REQUIRED_SPAN_COUNT = 2;
    public Fragment fragment;
    public ArrayList<MediaItem> folders;
    public int itemWidth;

    public FolderAdapter2(Fragment fragment, ArrayList<MediaItem> sublist, int itemWidth) {
        Intrinsics.checkNotNullParameter(fragment, "galleryActivity");
        Intrinsics.checkNotNullParameter(sublist, "sublist");
        this.fragment = fragment;
        this.folders = sublist;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.ViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Width is itemWidth / 2.2, truncated to an int, and height is itemWidth / 2; for example,
        // an itemWidth of 440 gives a card 200 wide and 220 tall.
        FrameLayout.LayoutParams mParam = new FrameLayout.LayoutParams((int) (((double) this.itemWidth) / 2.2d), this.itemWidth / MIN_REQUIRED_SPAN_COUNT);
        // The thumbnail gets the same size as the card, as RelativeLayout params rather than
        // FrameLayout params.
        RelativeLayout.LayoutParams mParam1 = new RelativeLayout.LayoutParams((int) (((double) this.itemWidth) / 2.2d), this.itemWidth / MIN_REQUIRED_SPAN_COUNT);
        // The card is centred in its frame.
        mParam.gravity = Gravity.CENTER;
        ((FolderViewHolder) viewHolder).card.setLayoutParams(mParam);
        ((FolderViewHolder) viewHolder).thumbnail.setLayoutParams(mParam1);
        TextView textView = ((FolderViewHolder) viewHolder).countView;
        // Appending the int childCount to an empty builder turns it into the text that is shown.
        StringBuilder sb = ViewUtils.newBuilderWith("").append(this.folders.get(position).childCount);
        textView.setText(sb.toString());
        ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), this.folders.get(position).name, ((FolderViewHolder) viewHolder).nameView);
        try {
            // Any exception from building or starting the load is caught and dropped, so binding
            // still goes on to set the click listener.
            Intrinsics.checkNotNullExpressionValue(((RequestBuilder) Glide.with(this.fragment).load(this.folders.get(position).previewPath).placeholder(R.drawable.empty)).into(((FolderViewHolder) viewHolder).thumbnail), "Glide.with(context).load\u2026.into(holder.img_custome)");
        } catch (Exception e) {
        }
        ((FolderViewHolder) viewHolder).itemView.setOnClickListener(new FolderItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view to itself.
        View inflate = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.item_folder_hide_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont\u2026hide_view, parent, false)");
        return new FolderViewHolder(inflate);
    }

    /**
     * Holds the card, thumbnail and two text views of one folder item.
     */
    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public CardView card;
        public TextView nameView;
        public TextView countView;

        /**
         * The child views are found once here, so onBindViewHolder does no view lookups.
         */
        public FolderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.thumbnail = itemView.findViewById(R.id.img_custome);
            ImageView imageView = itemView.findViewById(R.id.img_click);
            this.card = itemView.findViewById(R.id.rel_cat);
            this.nameView = itemView.findViewById(R.id.txt_folder_name);
            this.countView = itemView.findViewById(R.id.txt_folder_count);
        }
    }
}
