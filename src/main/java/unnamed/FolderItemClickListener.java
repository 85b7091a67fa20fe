package unnamed;

import android.content.Intent;
import android.view.View;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity;

/**
 * Tap on a vault folder card: opens FolderActivity on that folder ("foldername", "folderPath");
 * the fragment reloads when the result carries "isupdate".
 */
public final class FolderItemClickListener implements View.OnClickListener {
    public final FolderAdapter2 adapter;
    public final int position;

    public FolderItemClickListener(FolderAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Uses the position from bind time, so folders must still hold that index or get() throws.
        MediaItem folder = adapter.folders.get(position);
        Intent intent = new Intent(adapter.fragment.getContext(), FolderActivity.class);
        intent.putExtra("foldername", folder.name);
        intent.putExtra("folderPath", folder.path);
        // Started from the fragment, so the result with request code 40 comes back to the
        // fragment, not only to its activity.
        adapter.fragment.startActivityForResult(intent, 40);
    }
}
