/*
 * Binds a list of FolderItem entries into RecyclerView rows, loading each cover image with Glide
 * and giving every row a click listener that knows the row's position. The adapter reads the list
 * it was given directly, so changes to that list show only after the caller notifies the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.util.ArrayList;

/**
 * A picker's list of device media folders: each row shows the folder's cover, name and file
 * count. A tap reports the row's position to the listener's onFolderSelected.
 */
public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    public BaseActivity activity;
    public ArrayList<FolderItem> folders;
    public int screenWidth;
    public SelectionListener selectionListener;

    public FolderAdapter(BaseActivity activity, ArrayList<FolderItem> folders, int screenWidth, SelectionListener listener) {
        this.activity = activity;
        this.folders = folders;
        this.screenWidth = screenWidth;
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(activity).inflate(R.layout.item_gallery_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        FolderItem folder = folders.get(position);
        holder.nameView.setText(folder.displayName);
        // fileCount is already text, so it is set as a string rather than looked up as a resource
        // id.
        holder.countView.setText(folder.fileCount);
        // Glide refuses to start a load for a destroyed Activity, so the cover is skipped once the
        // screen is gone.
        if (!activity.isDestroyed()) {
            Glide.with(activity).load(folder.coverPath).into(holder.coverView);
        }
        // A new listener is made on each bind, holding the position as it was when this row was
        // bound.
        holder.itemView.setOnClickListener(new ItemClickListener3(this, position));
    }

    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView countView;

        public FolderHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.img_folder_cover);
            nameView = itemView.findViewById(R.id.txt_folder_name);
            countView = itemView.findViewById(R.id.txt_folder_count);
        }
    }
}
