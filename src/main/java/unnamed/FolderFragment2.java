/*
 * Shows each entry of a hidden storage directory as a cell in a two-column grid, with its name,
 * child count and a preview path. onViewCreated records the real screen width, finds the views and
 * calls loadFiles. loadFiles derives the image and video preview directories under the app's files
 * directory and runs a new LoadFilesTask. The task lists the entries in onPreExecute and builds
 * one MediaItem per entry in the background. It creates a missing preview from each folder's first
 * child, then in onPostExecute shows either the grid or the empty view. A returned "isupdate"
 * result reloads this list and the first pager page of ImageVideoActivity.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FolderFragment2 extends Fragment {
    public static final FolderFragment2 instance = null;
    /**
     * Root whose entries become the listed folders; the path is built once, at class
     * initialization, from external storage.
     */
    public static final String hiddenStorageDir = Environment.getExternalStorageDirectory().toString() + "/.calculator_locker_dont_delete_me/files/u/r/v/a/s/h/i/";

    public RecyclerView rv;
    public ProgressBar progressBar;
    public LinearLayout tv;
    /**
     * Full real display width in pixels, handed to the adapter to size the cells.
     */
    public int screenWidth;

    public FolderAdapter2 folderAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data, such as a cancelled screen, leave the list untouched.
        if (data != null) {
            // Only a true "isupdate" extra triggers a reload.
            if (data.getBooleanExtra("isupdate", false)) {
                loadFiles();
                FragmentActivity activity = getActivity();
                // Throws if the fragment is no longer attached to an activity.
                Intrinsics.checkNotNull(activity);
                // Under ImageVideoActivity, pager page 0 is also reloaded so the other tab
                // matches; a null page is skipped, and any page type other than AllMediaFragment
                // would throw ClassCastException.
                if (activity instanceof ImageVideoActivity) {
                    activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    MediaPagerAdapter mAdapter = ((ImageVideoActivity) activity).pagerAdapter;
                    Intrinsics.checkNotNull(mAdapter);
                    Fragment fragment = mAdapter.fragmentAt(0);
                    if (fragment != null) {
                        ((AllMediaFragment) fragment).loadMedia();
                    }
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(destiny.locker.calculator.hidevideo.photovault.R.layout.fragment_folder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        WindowManager wm = activity.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(wm, "activity!!.windowManager");
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes system decoration areas, so the width is the full physical
        // width.
        display.getRealMetrics(dm);
        FolderFragment2.this.screenWidth = dm.widthPixels;
        this.rv = view.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.recycler_view);
        this.progressBar = view.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.progressbar);
        this.tv = view.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.noVideo);
        // The list is reloaded every time the view is recreated.
        loadFiles();
    }

    public final void loadFiles() {
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        File filesDir = activity.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "activity!!.filesDir");
        // Image previews go under the images folder of the app's private files directory.
        String imagePath = filesDir.getAbsolutePath() + "/images/";

        activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        File filesDir1 = activity.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir1, "activity!!.filesDir");
        // Video previews go under the videos folder of the same files directory.
        String videoPath = filesDir1.getAbsolutePath() + "/videos/";

        File decryptImageDir = new File(imagePath);
        File decryptVideoDir = new File(videoPath);

        // Each call starts a separate task bound to this fragment instance.
        FolderFragment2.LoadFilesTask loadFilesTask = FolderFragment2.this
                .new LoadFilesTask(decryptImageDir, decryptVideoDir);
        loadFilesTask.execute(new Void[0]);
    }

    public final class LoadFilesTask extends AsyncTask {

        /**
         * Built in the background and read on the UI thread in onPostExecute.
         */
        public ArrayList<MediaItem> items;
        /**
         * Top-level entries, set in onPreExecute on the UI thread before doInBackground reads
         * them.
         */
        public File[] files;
        /**
         * Children of the folder currently being processed; overwritten on each iteration.
         */
        public File[] subFiles;
        public File imageDir;
        public File videoDir;

        public LoadFilesTask(File imageDir, File videoDir) {
            super();
            Intrinsics.checkNotNullParameter(imageDir, "imageDycript");
            Intrinsics.checkNotNullParameter(videoDir, "videoDycript");
            this.items = new ArrayList<>();
            this.imageDir = imageDir;
            this.videoDir = videoDir;
        }

        @Override
        public Object doInBackground(Object[] params) {
            Intrinsics.checkNotNullParameter((Void[]) params, "params");
            // listFiles yields null for a missing or unreadable directory; then no items are built
            // and the empty view is shown.
            File[] folders = this.files;
            if (folders != null) {
                Intrinsics.checkNotNull(folders);
                int length = folders.length;
                // One item per entry; a plain file lists its children as null, so its item keeps
                // the default child count and preview but is still added.
                for (int i = 0; i < length; i++) {
                    MediaItem item = new MediaItem();
                    File[] folders1 = this.files;
                    Intrinsics.checkNotNull(folders1);
                    String path = folders1[i].getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(path, "encyptedFile!![i].absolutePath");
                    Intrinsics.checkNotNullParameter(path, "<set-?>");
                    item.path = path;
                    File[] folders2 = this.files;
                    Intrinsics.checkNotNull(folders2);
                    String folderPath = folders2[i].getAbsolutePath();
                    // The name is the last path segment; for example, "/…/i/Holiday" gives
                    // "Holiday".
                    String name = new File(folderPath).getName();
                    Intrinsics.checkNotNullExpressionValue(name, "File(encyptedFile!![i].absolutePath).name");
                    Intrinsics.checkNotNullParameter(name, "<set-?>");
                    item.name = name;
                    File[] folders3 = this.files;
                    Intrinsics.checkNotNull(folders3);
                    File[] children = folders3[i].listFiles();
                    this.subFiles = children;
                    if (children != null) {
                        Intrinsics.checkNotNull(children);
                        // Counts every child entry, whatever its type.
                        item.childCount = children.length;
                        File[] subFiles = this.subFiles;
                        Intrinsics.checkNotNull(subFiles);
                        // An empty folder gets no preview.
                        if (subFiles.length > 0) {
                            File[] subFiles1 = this.subFiles;
                            Intrinsics.checkNotNull(subFiles1);
                            // Only the first child decides both the media kind and the preview;
                            // File.listFiles gives no ordering guarantee, so "first" can vary.
                            String firstName = subFiles1[0].getName();
                            Intrinsics.checkNotNullExpressionValue(firstName, "checkDycript");
                            // Encrypted images end in .bin and get a .png preview; anything else is a video
                            if (StringsKt.endsWith(firstName, ".bin", false)) {
                                // Every ".bin" is replaced; for example, "a1.bin" becomes
                                // "a1.png", joined with a slash to the image preview directory.
                                String previewName = StringsKt.replace(firstName, ".bin", ".png", false);
                                StringBuilder builder = new StringBuilder();
                                String previewPath = ViewUtils.appendFilePath(imageDir, builder, "/", previewName);
                                File preview = new File(previewPath);
                                // A preview is generated only once; an existing file is reused as
                                // is.
                                if (!preview.exists()) {
                                    FolderFragment2 fragment = FolderFragment2.this;
                                    File[] subFiles2 = this.subFiles;
                                    Intrinsics.checkNotNull(subFiles2);
                                    String sourcePath = subFiles2[0].getAbsolutePath();
                                    String targetPath = preview.getAbsolutePath();
                                    Objects.requireNonNull(fragment);
                                    // Requests a collection before the conversion; the VM treats
                                    // it only as a hint.
                                    System.gc();
                                    ViewUtils.writeTransformed(sourcePath, targetPath);
                                }
                                String previewAbsolutePath = preview.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(previewAbsolutePath, "filetesting.absolutePath");
                                Intrinsics.checkNotNullParameter(previewAbsolutePath, "<set-?>");
                                item.previewPath = previewAbsolutePath;
                            } else {
                                // Every ".swf" becomes ".mp4"; a name without ".swf", such as
                                // "clip.dat", is used unchanged in the video preview directory.
                                String previewName = StringsKt.replace(firstName, ".swf", ".mp4", false);
                                StringBuilder builder = new StringBuilder();
                                String previewPath = ViewUtils.appendFilePath(videoDir, builder, "/", previewName);
                                File preview = new File(previewPath);
                                // As with images, a preview that already exists is not
                                // regenerated.
                                if (!preview.exists()) {
                                    FolderFragment2 fragment = FolderFragment2.this;
                                    File[] subFiles2 = this.subFiles;
                                    Intrinsics.checkNotNull(subFiles2);
                                    String sourcePath = subFiles2[0].getAbsolutePath();
                                    String targetPath = preview.getAbsolutePath();
                                    Objects.requireNonNull(fragment);
                                    System.gc();
                                    ViewUtils.writeTransformed(sourcePath, targetPath);
                                }
                                String previewAbsolutePath = preview.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(previewAbsolutePath, "filetesting.absolutePath");
                                Intrinsics.checkNotNullParameter(previewAbsolutePath, "<set-?>");
                                item.previewPath = previewAbsolutePath;
                            }
                        }
                    }

                    // The item is added even when it has no preview path.
                    this.items.add(item);
                }
            }

            // The result is unused; onPostExecute reads the items field instead.
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            // Runs on the UI thread after doInBackground finishes.
            super.onPostExecute((Void) result);
            ArrayList<MediaItem> list = this.items;
            Intrinsics.checkNotNullParameter(list, "list");
            try {
                this.items = list;
                ProgressBar progressBar = FolderFragment2.this.progressBar;
                // View fields are null-checked because the layout may lack these ids.
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (this.items == null) {
                    this.items = new ArrayList<>();
                }

                ArrayList<MediaItem> items = this.items;
                // At least one item: hide the empty-state view and show the grid.
                if (items != null && items.size() > 0) {
                    LinearLayout tv = FolderFragment2.this.tv;
                    if (tv != null) {
                        tv.setVisibility(View.GONE);
                    }
                    RecyclerView rv = FolderFragment2.this.rv;
                    if (rv != null) {
                        rv.setVisibility(View.VISIBLE);
                    }
                    RecyclerView recyclerView = FolderFragment2.this.rv;
                    if (recyclerView != null) {
                        FragmentActivity activity = FolderFragment2.this.getActivity();
                        Intrinsics.checkNotNull(activity);
                        // The layout manager is replaced on every load, with two columns.
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                    }
                    // A new adapter replaces the old one on each load; it receives the fragment,
                    // the item list and the screen width.
                    folderAdapter = new FolderAdapter2(FolderFragment2.this, this.items, FolderFragment2.this.screenWidth);
                    RecyclerView adapterView = FolderFragment2.this.rv;
                    if (adapterView != null) {
                        adapterView.setAdapter(folderAdapter);
                    }
                } else {
                    // No items: show the empty-state view and hide the grid.
                    LinearLayout tv = FolderFragment2.this.tv;
                    if (tv != null) {
                        tv.setVisibility(View.VISIBLE);
                    }
                    RecyclerView rv = FolderFragment2.this.rv;
                    if (rv != null) {
                        rv.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ignored) {
                // failures while showing the list are ignored
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Starts from an empty list before the background pass fills it.
            this.items = new ArrayList<>();
            // Lists the hidden directory on the UI thread; a null result makes doInBackground
            // build nothing.
            this.files = (new File(FolderFragment2.hiddenStorageDir)).listFiles();
        }

    }
}
