/*
 * Builds a screen for picking device videos. onCreate queries MediaStore to build a folder list,
 * with a synthetic "all videos" entry first, and shows it in the main list. It then starts
 * LoadVideosTask, which queries the selected bucket's videos in the background and hands them to
 * onMediaLoaded to fill a four-column grid. onFolderSelected stores a new selectedBucketId, clears
 * the grid and starts another task. onItemClick toggles a path in selectedPaths and refreshes the
 * hide count and check icons. selectedBucketId is shared state: the task reads it, and writes it
 * too, on its background thread, and an empty value means all videos.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.BaseActivity;
import unnamed.FolderAdapter;
import unnamed.FolderItem;
import unnamed.IndexClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaBean;
import unnamed.MediaItem2;
import unnamed.SelectionListener;
import unnamed.SubAlbumAdapter;
import unnamed.ViewUtils;

/**
 * Passes itself as the SelectionListener to both adapters and to every LoadVideosTask, so folder
 * taps, grid taps and load results all come back to the methods below.
 */
public final class VideoGalleryActivity extends BaseActivity implements SelectionListener {
    public static final VideoGalleryActivity instance = null;
    /**
     * Assigned once, in the static initializer at the bottom of the class.
     */
    public static final String hiddenVideoDir;
    /**
     * Backs the grid adapter. It is replaced rather than edited on each load, and onItemClick
     * indexes it by grid position, so it must be the same list the current SubAlbumAdapter was
     * built with.
     */
    public ArrayList<MediaBean> videos = new ArrayList<>();
    public LinearLayout optionSelectLayout;
    public int screenWidth;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public TextView folderNameText;
    public ProgressBar progressBar;
    public LinearLayout folderClickLayout;
    public ImageView backImage;
    /**
     * Holds String.valueOf(path) for each toggled grid item. The contains check in onItemClick
     * keeps each path here at most once.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ImageView upImage;
    public LinearLayout folderSelectLayout;
    public TextView appNameText;
    public FolderAdapter mainAdapter;
    public SubAlbumAdapter subAdapter;
    public RecyclerView subRecyclerView;
    public RecyclerView mainRecyclerView;
    public RelativeLayout categoryLayout;
    public ArrayList<FolderItem> folders = new ArrayList<>();
    public ImageView deleteOptionImage;
    public ImageView hiderCheckImage;
    public RelativeLayout hideConfirmLayout;
    public TextView hideCountText;
    /**
     * Starts empty. LoadVideosTask turns an empty value into String.valueOf(Integer.MIN_VALUE),
     * "-2147483648", which is the id of the all-videos entry.
     */
    public String selectedBucketId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // FLAG_SECURE: keeps the screen out of screenshots and the recents preview
        getWindow().setFlags(8192, 8192);
        // Mode 0 is Context.MODE_PRIVATE. prefsEditor is null only if prefs is null, and every
        // later use of either is null-guarded.
        this.prefs = getSharedPreferences("uvs_vidpix", 0);
        SharedPreferences sharedPreferences = this.prefs;
        this.prefsEditor = sharedPreferences != null ? sharedPreferences.edit() : null;
        WindowManager windowManager = getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "windowManager");
        // Real display width in pixels, including any system decorations, handed to both adapters
        // for sizing.
        this.screenWidth = ViewUtils.getRealDisplayMetrics(windowManager.getDefaultDisplay()).widthPixels;
        this.hiderCheckImage = (ImageView) findViewById(R.id.img_click_hider_check);
        this.appNameText = (TextView) findViewById(R.id.txt_app_name);
        this.subRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_sub);
        this.backImage = (ImageView) findViewById(R.id.img_back);
        this.upImage = (ImageView) findViewById(R.id.img_up);
        this.categoryLayout = (RelativeLayout) findViewById(R.id.rel_cat);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.mainRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_main);
        this.folderClickLayout = (LinearLayout) findViewById(R.id.linear_folder_click);
        this.deleteOptionImage = (ImageView) findViewById(R.id.img_delet_option);
        this.hideCountText = (TextView) findViewById(R.id.txt_count_hide);
        this.folderNameText = (TextView) findViewById(R.id.txt_folder_name);
        this.folderSelectLayout = (LinearLayout) findViewById(R.id.linear_folder_select);
        this.optionSelectLayout = (LinearLayout) findViewById(R.id.linear_option_select);
        this.hideConfirmLayout = (RelativeLayout) findViewById(R.id.linear_hide_conform_click);
        LinearLayout linearLayout = this.folderSelectLayout;
        if (linearLayout != null) {
            // All five clickable views share IndexClickListener, told apart only by the index 0 to
            // 4 passed with this activity.
            linearLayout.setOnClickListener(new IndexClickListener(0, this));
        }
        RelativeLayout relativeLayout = this.hideConfirmLayout;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(new IndexClickListener(1, this));
        }
        LinearLayout linearLayout2 = this.folderClickLayout;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new IndexClickListener(2, this));
        }
        ImageView imageView = this.backImage;
        if (imageView != null) {
            imageView.setOnClickListener(new IndexClickListener(3, this));
        }
        LinearLayout linearLayout3 = this.optionSelectLayout;
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new IndexClickListener(4, this));
        }
        Intrinsics.checkNotNullParameter(this, "context");
        ArrayList<FolderItem> folderItems = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        String[] columns = {"bucket_id", "_data", "bucket_display_name"};
        FolderItem allFolder = new FolderItem();
        // Gives the synthetic entry the same Integer.MIN_VALUE id that LoadVideosTask treats as no
        // bucket filter, so picking it loads every video.
        allFolder.bucketId = String.valueOf(Integer.MIN_VALUE);
        allFolder.displayName = getString(R.string.gallery_all_video);
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(uri, "MediaStore.Video.Media.EXTERNAL_CONTENT_URI");
        String[] columnsCount = {"_data", "bucket_display_name"};
        // This first query only counts all videos. For example, 12 rows set the count text to
        // "12Videos", with no space. With zero rows or a null cursor, setFileCount is not called.
        Cursor cursor = contentResolver.query(uri, columnsCount, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            allFolder.setFileCount(String.valueOf(cursor.getCount()) + "Videos");
        }
        folderItems.add(allFolder);
        try {
            // Sorting newest first by date_added makes the first row seen for each bucket its
            // newest video, which becomes that bucket's cover. The newest video overall becomes
            // the all-videos cover.
            cursor = contentResolver.query(uri, columns, null, null, "date_added DESC");
        } catch (Exception e) {
            cursor = null;
        }
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                FolderItem item = new FolderItem();
                String id = cursor.getString(cursor.getColumnIndex("bucket_id"));
                Intrinsics.checkNotNullExpressionValue(id, "cursor.getString(cursor.\u2026e.Video.Media.BUCKET_ID))");
                item.bucketId = id;
                item.displayName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                String realPath = cursor.getString(cursor.getColumnIndex("_data"));
                // The all-videos entry takes a row's path while its getCoverPath() is empty.
                if (TextUtils.isEmpty(allFolder.getCoverPath())) {
                    allFolder.coverPath = realPath;
                }
                // Whether a bucket is added once depends on how FolderItem defines equality, since
                // item is a fresh object holding the row's id and name. A new entry gets its own
                // count query, for example "3Videos" for a bucket with three rows.
                if (!folderItems.contains(item)) {
                    String selection = "bucket_id=?";
                    String[] selectionArgs = {id};
                    Cursor c = contentResolver.query(uri, columns, selection, selectionArgs, null);
                    if (c != null && c.getCount() > 0) {
                        item.setFileCount(String.valueOf(c.getCount()) + "Videos");
                    }
                    item.coverPath = realPath;
                    // Each per-bucket cursor is closed right after counting, before the next row
                    // of the outer cursor is read.
                    if (c != null && !c.isClosed()) {
                        c.close();
                    }
                    folderItems.add(item);
                }
                // The loop ends only here, when moveToNext finds no more rows; the while(true)
                // condition itself never stops it.
                if (cursor.moveToNext()) {
                    continue;
                } else {
                    break;
                }
            } while (true == true);
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        this.folders = folderItems;
        // Always true, because the all-videos entry is added before any query rows are read.
        if (folderItems.size() > 0) {
            TextView textView = this.appNameText;
            if (textView != null) {
                StringBuilder stringBuilder = new StringBuilder("");
                // The title starts as the first entry's name, which is the all-videos label.
                FolderItem first = this.folders.get(0);
                Intrinsics.checkNotNull(first);
                stringBuilder.append(first.displayName);
                textView.setText(stringBuilder.toString());
            }
            RecyclerView recyclerView = this.mainRecyclerView;
            if (recyclerView != null) {
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            }
            ArrayList<FolderItem> arrayList = this.folders;
            int i2 = this.screenWidth;
            this.mainAdapter = new FolderAdapter(this, arrayList, i2, this);
            RecyclerView recyclerView2 = this.mainRecyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(this.mainAdapter);
            }
        }
        ContentResolver anyResolver = getContentResolver();
        Intrinsics.checkNotNullExpressionValue(anyResolver, "contentResolver");
        // The first load runs while selectedBucketId is still empty, which the task maps to all
        // videos.
        new LoadVideosTask(anyResolver, this).execute(new String[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = this.prefs;
        // If prefs were null, String.valueOf(null) would give the text "null", so the default
        // branch below would not run.
        String folderName = String.valueOf(sharedPreferences != null ? sharedPreferences.getString("foldername", "") : null);
        // On first run the key is missing and reads back as "". "Default" is then stored and read
        // again, so the label shows the saved value.
        if (Intrinsics.areEqual(folderName, "")) {
            SharedPreferences.Editor editor = this.prefsEditor;
            if (editor != null) {
                editor.putString("foldername", "Default");
            }
            SharedPreferences.Editor editor2 = this.prefsEditor;
            if (editor2 != null) {
                // commit() writes the value synchronously before the re-read below.
                editor2.commit();
            }
            SharedPreferences.Editor editor3 = this.prefsEditor;
            if (editor3 != null) {
                editor3.apply();
            }
            SharedPreferences sharedPreferences2 = this.prefs;
            folderName = String.valueOf(sharedPreferences2 != null ? sharedPreferences2.getString("foldername", "") : null);
        }
        TextView textView = this.folderNameText;
        if (textView != null) {
            ViewUtils.setConcatText("", folderName, textView);
        }
    }

    @Override
    public void onMediaLoaded(ArrayList<MediaBean> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (list.size() > 0) {
            this.videos = list;
            RecyclerView recyclerView = this.subRecyclerView;
            if (recyclerView != null) {
                // Four columns per grid row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            }
            this.subAdapter = new SubAlbumAdapter(this, this.videos, this.screenWidth, this);
            RecyclerView recyclerView2 = this.subRecyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(subAdapter);
            }
        }
    }

    @Override
    public void onVaultLoaded(ArrayList<MediaItem2> list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void onBackPressed() {
        RelativeLayout relativeLayout = this.categoryLayout;
        // 0 is View.VISIBLE. While the category panel is open, back collapses it and resets the
        // arrow icon instead of leaving the screen.
        if (relativeLayout != null && relativeLayout.getVisibility() == 0) {
            TopUp(this.categoryLayout);
            ImageView imageView = this.upImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.down);
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Starts the slide-in animation, then makes the view visible. A null view does nothing.
     */
    public final void TopDown(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_down);
        if (view != null) {
            view.startAnimation(animation);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the slide-out animation and sets the view to GONE right away. A null view does
     * nothing.
     */
    public final void TopUp(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.top_up);
        if (view != null) {
            view.startAnimation(animation);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFolderSelected(Integer position) {
        FolderItem item = this.folders.get(position);
        Intrinsics.checkNotNull(item);
        this.selectedBucketId = String.valueOf(item.bucketId);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        TopUp(this.categoryLayout);
        ImageView imageView = this.upImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.down);
        }
        // Clears the grid before loading, so the old folder's videos are not shown, and so
        // onItemClick indexes an empty list while the load is running.
        this.videos = new ArrayList<>();
        this.subAdapter = new SubAlbumAdapter(this, this.videos, this.screenWidth, this);
        RecyclerView recyclerView = this.subRecyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(subAdapter);
        }
        TextView textView = this.appNameText;
        if (textView != null) {
            StringBuilder stringBuilder = new StringBuilder("");
            FolderItem item2 = this.folders.get(position);
            Intrinsics.checkNotNull(item2);
            stringBuilder.append(item2.displayName);
            textView.setText(stringBuilder.toString());
        }
        ContentResolver anyResolver = getContentResolver();
        Intrinsics.checkNotNullExpressionValue(anyResolver, "contentResolver");
        // A new task is created for each selection, since an AsyncTask instance can be executed
        // only once.
        new LoadVideosTask(anyResolver, this).execute(new String[0]);
    }

    @Override
    public void onFolderPicked(String bucketId, Integer position) {
    }

    @Override
    public void onItemLongClick(Integer position) {
    }

    @Override
    public void onItemClick(Integer position) {
        // Tapping the same item twice adds and then removes its path. The path is looked up three
        // times through the same position.
        if (this.selectedPaths.contains(String.valueOf(videos.get(position).path))) {
            this.selectedPaths.remove(String.valueOf(videos.get(position).path));
        } else {
            this.selectedPaths.add(String.valueOf(videos.get(position).path));
        }
        TextView hideCountText = this.hideCountText;
        if (hideCountText != null) {
            StringBuilder countHideText = new StringBuilder("hide (");
            // With three paths selected, the text reads "hide (3)".
            hideCountText.setText(countHideText.append(this.selectedPaths.size()).append(")").toString());
        }
        ImageView deleteOptionImage = this.deleteOptionImage;
        // The checked icon shows only when the selection count equals the grid size. For example,
        // 5 of 5 selected shows it and 4 of 5 does not.
        if (this.videos.size() == this.selectedPaths.size()) {
            if (deleteOptionImage != null) {
                deleteOptionImage.setImageResource(R.drawable.ic_checked);
            }
        } else if (deleteOptionImage != null) {
            deleteOptionImage.setImageResource(R.drawable.ic_circle_unselected_track);
        }
        ImageView hiderCheckImage = this.hiderCheckImage;
        // The hider check icon is visible only while nothing is selected, and is hidden as soon as
        // one path is chosen.
        if (this.selectedPaths == null || this.selectedPaths.size() <= 0) {
            if (hiderCheckImage != null) {
                hiderCheckImage.setVisibility(View.VISIBLE);
            }
        } else if (hiderCheckImage != null) {
            hiderCheckImage.setVisibility(View.GONE);
        }
        SubAlbumAdapter subAdapter = this.subAdapter;
        if (subAdapter != null) {
            // Rebinds every grid item so the adapter redraws after the selection change.
            subAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An inner class, so doInBackground reads and may write the activity's selectedBucketId off
     * the main thread. Results are collected in the task's own list and delivered together after
     * the query finishes.
     */
    public final class LoadVideosTask extends AsyncTask<String, Void, String> {
        public ContentResolver resolver;
        public SelectionListener listener;
        public final ArrayList<MediaBean> videos;

        public LoadVideosTask(ContentResolver resolver, SelectionListener listener) {
            super();
            this.resolver = resolver;
            this.listener = listener;
            this.videos = new ArrayList<>();
        }

        @Override
        public String doInBackground(String... strings) {
            Intrinsics.checkNotNullParameter(strings, "params");
            String currentBucketId = VideoGalleryActivity.this.selectedBucketId;
            // An empty or null id becomes the Integer.MIN_VALUE sentinel and is written back to
            // the activity, so later reads see the all-videos id.
            if (currentBucketId == null || Intrinsics.areEqual(currentBucketId, "")) {
                String selectedBucketId = String.valueOf(Integer.MIN_VALUE);
                Intrinsics.checkNotNullParameter(selectedBucketId, "<set-?>");
                VideoGalleryActivity.this.selectedBucketId = selectedBucketId;
            }
            String[] columns = {"_data", "mime_type", "datetaken", "duration", "_size", "width", "height", "_id", "title", "bucket_id", "bucket_display_name", "date_added", "date_modified"};
            String selection = null;
            String[] selectionArgs = null;
            // Integer.MIN_VALUE stands for "all videos", so no bucket filter is applied
            if (!TextUtils.equals(VideoGalleryActivity.this.selectedBucketId, String.valueOf(Integer.MIN_VALUE))) {
                selection = "bucket_id=?";
                selectionArgs = new String[]{VideoGalleryActivity.this.selectedBucketId};
            }
            // No selection means every video row; otherwise only the chosen bucket. Rows come
            // newest first by datetaken.
            Cursor c = this.resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, "datetaken DESC");
            if (c != null) {
                while (c.moveToNext()) {
                    MediaBean media = new MediaBean();
                    media.id = c.getLong(c.getColumnIndex("_id"));
                    String path = ViewUtils.getColumnString(c, "title", "_data");
                    media.path = path;
                    media.bucketName = ViewUtils.getColumnString(c, "bucket_id", "bucket_display_name");
                    String mimeType = c.getString(c.getColumnIndex("mime_type"));
                    long dateAdded = c.getLong(c.getColumnIndex("date_added"));
                    media.dateModified = c.getLong(c.getColumnIndex("date_modified"));
                    long size = c.getLong(c.getColumnIndex("_size"));
                    long duration = c.getLong(c.getColumnIndex("duration"));
                    // A positive duration is formatted directly. For an .mp4 with no duration, a
                    // media scan is requested and the duration column is read again from this same
                    // cursor row. Other files with no duration keep media.duration unset.
                    if (duration > 0) {
                        media.duration = formatDuration(duration);
                    } else if (path.endsWith(".mp4")) {
                        MediaScannerConnection.scanFile(VideoGalleryActivity.this, new String[]{path}, null, ScanCompletedListener.INSTANCE);
                        String dur = formatDuration(c.getLong(c.getColumnIndex("duration")));
                        media.duration = dur;
                    }
                    media.size = size;
                    int width = c.getInt(c.getColumnIndex("width"));
                    int height = c.getInt(c.getColumnIndex("height"));
                    media.width = width;
                    media.height = height;
                    videos.add(media);
                }
                // The cursor is closed after the last row. A null cursor leaves the list empty,
                // which onMediaLoaded handles by keeping the current grid.
                c.close();
            }
            return null;
        }

        /**
         * Splits milliseconds into remainders of days, hours, minutes and seconds; days are not
         * printed. For example, 3,725,000 ms gives 0 days, 1 hour, 2 minutes and 5 seconds. 25
         * hours gives 1 day and an hour part of 1.
         */
        public final String formatDuration(long duration) {
            if (duration < 0) {
                // Negative input returns "0" without splitting.
                return "0";
            }
            long days = TimeUnit.MILLISECONDS.toDays(duration);
            long afterDays = duration - TimeUnit.DAYS.toMillis(days);
            long hours = TimeUnit.MILLISECONDS.toHours(afterDays);
            long afterHours = afterDays - TimeUnit.HOURS.toMillis(hours);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(afterHours);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(afterHours - TimeUnit.MINUTES.toMillis(minutes));
            String sHours = "";
            // Each part under 10 is passed to ViewUtils.concatCharLong with '0'. Parts of 10 or
            // more stay empty here and are filled by String.valueOf below, so 42 minutes gives
            // "42".
            if (hours < 10) {
                sHours = ViewUtils.concatCharLong('0', hours);
            }
            String sMinutes = "";
            if (minutes < 10) {
                sMinutes = ViewUtils.concatCharLong('0', minutes);
            }
            String sSeconds = "";
            if (seconds < 10) {
                sSeconds = ViewUtils.concatCharLong('0', seconds);
            }
            if (Intrinsics.areEqual(sHours, "")) {
                sHours = String.valueOf(hours);
            }
            if (Intrinsics.areEqual(sMinutes, "")) {
                sMinutes = String.valueOf(minutes);
            }
            if (Intrinsics.areEqual(sSeconds, "")) {
                sSeconds = String.valueOf(seconds);
            }
            // The shorter minutes:seconds form is used only when the hours text is exactly "00" or
            // "0". Otherwise all three parts are joined with ':' separators.
            if (Intrinsics.areEqual(sHours, "00") || Intrinsics.areEqual(sHours, "0")) {
                return ViewUtils.concatCharString(sMinutes, ':', sSeconds);
            } else {
                return ViewUtils.concat5(sHours, ':', sMinutes, ':', sSeconds);
            }
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            this.listener.onMediaLoaded(this.videos);
        }
    }

    static {
        // Computed once, when the class loads, as the absolute external storage root followed by a
        // fixed relative directory path.
        File internalStoragePath = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(internalStoragePath, "Environment.getExternalStorageDirectory()");
        StringBuilder dirBuilder = new StringBuilder();
        dirBuilder.append(internalStoragePath.getAbsolutePath());
        dirBuilder.append("/.calculator_locker_dont_delete_me/files/u/r/v/a/s/h/i/");
        hiddenVideoDir = dirBuilder.toString();
    }
}
