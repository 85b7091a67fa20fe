/*
 * Shows a list of strings where row 0 is a fixed label and every other row is a directory path
 * shown by its last segment. Each bind sets the row's check mark by comparing that name with
 * currentFolder. It then attaches a listener that passes the same name and the position on to the
 * listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The vault-folder chooser of the move and hide sheets. Entry 0 is "New Folder"; the others are
 * vault folder directories, shown and reported by their folder name. The current destination
 * folder is marked. A tap reports (name, position) to the listener's onFolderPicked.
 */
public final class FolderAdapter3 extends RecyclerView.Adapter<FolderAdapter3.FolderHolder> {
    public BaseActivity activity;
    public ArrayList<String> entries;
    public int mode;
    public SelectionListener listener;
    public String currentFolder;

    public FolderAdapter3(BaseActivity activity, ArrayList<String> entries, int mode, SelectionListener listener, String currentFolder) {
        this.activity = activity;
        this.entries = entries;
        this.mode = mode;
        this.listener = listener;
        this.currentFolder = currentFolder;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(activity).inflate(R.layout.item_vault_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, final int position) {
        // Only later rows are paths: "/storage/x/Vault/Trips" becomes "Trips", while row 0 is
        // shown exactly as stored.
        final String name = position == 0 ? entries.get(0) : new File(entries.get(position)).getName();
        holder.nameView.setText(name);
        // The match is by folder name, not full path, so two folders with the same name in
        // different places would both be marked.
        if (position != 0 && name.equals(currentFolder)) {
            holder.checkView.setImageResource(R.drawable.ic_checked);
        } else {
            // Both branches set the image because holders are recycled, and a reused row would
            // otherwise keep an earlier row's check.
            holder.checkView.setImageResource(R.drawable.ic_circle_unselected_track);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFolderPicked(name, position);
            }
        });
    }

    public static final class FolderHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView checkView;

        public FolderHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txt_folder_name);
            checkView = itemView.findViewById(R.id.img_folder_check);
        }
    }
}
