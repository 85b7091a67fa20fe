/*
 * Shows the device's images and videos grouped by MediaStore bucket, lets the user open a folder,
 * and collects a set of file paths picked for hiding. onCreate builds the folder list with
 * synchronous MediaStore queries, then starts LoadMediaTask, which queries the media rows for the
 * current bucketId on a worker thread and passes them back through onMediaLoaded. Choosing a
 * folder calls onFolderSelected, which changes bucketId and reruns the task. Taps on grid items
 * arrive in onItemClick, which toggles paths in selectedPaths and refreshes the counters. The
 * shared state is bucketId, mediaList, selectedPaths and folderList, all read and written from
 * callbacks on this activity.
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

import unnamed.ClickListener;
import unnamed.FolderAdapter;
import unnamed.FolderItem;
import kotlin.text.StringsKt;
import unnamed.MediaBean;
import unnamed.MediaItem2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseActivity;
import unnamed.ViewUtils;
import unnamed.SubAlbumAdapter;
import unnamed.SelectionListener;

/**
 * Acts as the SelectionListener for both adapters and for its own loader task, so adapter taps and
 * load results all come back here.
 */
public final class GalleryActivity extends BaseActivity implements SelectionListener {
    public RelativeLayout hideConfirmLayout;
    public RelativeLayout categoryLayout;
    public RecyclerView subRecyclerView;
    public RecyclerView mainRecyclerView;
    public TextView hideCountText;
    public TextView folderNameText;
    public SubAlbumAdapter subAlbumAdapter;
    public FolderAdapter folderAdapter;
    public int screenWidth;
    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    public ImageView backImage;
    public ImageView selectAllImage;
    public ImageView hiderCheckImage;
    public ImageView upImage;
    public ProgressBar progressBar;
    public LinearLayout folderClickLayout;
    public LinearLayout folderSelectLayout;
    public LinearLayout optionSelectLayout;
    public TextView appNameText;
    /**
     * Rows currently shown in the sub grid; replaced whole by onFolderSelected and by
     * onMediaLoaded, never changed in place.
     */
    public ArrayList<MediaBean> mediaList = new ArrayList<>();
    /**
     * Paths picked by the user, stored as String.valueOf(path); onFolderSelected does not reset
     * it.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<FolderItem> folderList = new ArrayList<>();
    /**
     * Empty or the text of Integer.MIN_VALUE ("-2147483648") both mean every bucket; any other
     * value restricts the query to that bucket_id.
     */
    public String bucketId = "";

    /**
     * Raw AsyncTask: doInBackground runs off the main thread and fills items, then onPostExecute
     * hands that same list to the listener on the main thread.
     */
    public final class LoadMediaTask extends AsyncTask {

        public ContentResolver contentResolver;


        public SelectionListener listener;


        public final ArrayList<MediaBean> items;

        /**
         * The task owns its items list, so each run delivers a fresh list and never shares one
         * with an earlier run.
         */
        public LoadMediaTask(ContentResolver contentResolver, SelectionListener listener) {
            Intrinsics.checkNotNullParameter(contentResolver, "mContentResolver");
            Intrinsics.checkNotNullParameter(listener, "onDataLoadeds");
            this.contentResolver = contentResolver;
            this.listener = listener;
            this.items = new ArrayList<>();

        }


        /**
         * Turns milliseconds into "mm:ss", or into "h:mm:ss" when the hour part is not zero;
         * negative input returns "0".
         */
        public final String formatDuration(long j) {
            if (j < 0) {
                return "0";
            }
            // Whole days are subtracted first and are not part of the output. For 3,725,000 ms:
            // days 0, hours 1, 125,000 ms left, minutes 2, and the seconds come from ViewUtils on
            // that remainder.
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long days = timeUnit.toDays(j);
            long millis = j - TimeUnit.DAYS.toMillis(days);
            long hours = timeUnit.toHours(millis);
            long millis2 = millis - TimeUnit.HOURS.toMillis(hours);
            long minutes = timeUnit.toMinutes(millis2);
            long seconds = ViewUtils.toSecondsDifference(TimeUnit.MINUTES, minutes, millis2, timeUnit);
            String str = "";
            // The empty string acts as a marker: values under 10 get the ViewUtils zero-prefixed
            // form, and the marker is later replaced by the plain number.
            String valueOf = hours < 10 ? ViewUtils.concatCharLong('0', hours) : str;

            String valueOf2 = minutes < 10 ? ViewUtils.concatCharLong('0', minutes) : str;

            String valueOf3 = seconds < 10 ? ViewUtils.concatCharLong('0', seconds) : str;
            if (Intrinsics.areEqual(valueOf, str)) valueOf = String.valueOf(hours);
            if (Intrinsics.areEqual(valueOf2, str)) valueOf2 = String.valueOf(minutes);

            if (Intrinsics.areEqual(valueOf3, str)) valueOf3 = String.valueOf(seconds);
            // The hour part is dropped when it prints as "00" or "0", so clips under an hour show
            // only minutes and seconds.
            if (Intrinsics.areEqual(valueOf, "00") || Intrinsics.areEqual(valueOf, "0")) {
                str = ViewUtils.concatCharString(valueOf2, ':', valueOf3);
            } else {
                str = ViewUtils.concat5(valueOf, ':', valueOf2, ':', valueOf3);
            }
            return str;
        }

        /**
         * Reads GalleryActivity.this.bucketId from this worker thread, and may write the sentinel
         * back into it.
         */
        @Override
        public Object doInBackground(Object[] params) {
            Intrinsics.checkNotNullParameter((String[]) params, "params");
            Cursor cursor;
            destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity activity = GalleryActivity.this;
            // Normalises an empty or null bucketId to the all-buckets sentinel, so only one value
            // needs checking below.
            if (activity.bucketId == null || Intrinsics.areEqual(activity.bucketId, "")) {
                activity.bucketId = String.valueOf(Integer.MIN_VALUE);
            }
            // The path for each row is taken from this projection through
            // ViewUtils.getColumnString.
            String[] projection = new String[]{"_data", "mime_type", "datetaken", "duration", "_size", "width", "height", "_id", "title", "bucket_id", "bucket_display_name", "date_added", "date_modified"};
            if (Intrinsics.areEqual(GalleryActivity.this.bucketId, String.valueOf(Integer.MIN_VALUE))) {
                // media_type 1 and 3 are the MediaStore image and video types; both branches sort
                // newest-modified first, so the grid order matches.
                cursor = this.contentResolver.query(MediaStore.Files.getContentUri("external"), projection, "(media_type=1 OR media_type=3)", null, "date_modified DESC");
            } else {
                // The bucket id is passed as a selection argument rather than concatenated into
                // the WHERE text.
                cursor = this.contentResolver.query(MediaStore.Files.getContentUri("external"), projection, "bucket_id=? AND (media_type=1 OR media_type=3)", new String[]{GalleryActivity.this.bucketId}, "date_modified DESC");
            }
            if (cursor != null) {
                // Builds one MediaBean per row. A null cursor leaves items empty, and
                // onMediaLoaded then keeps whatever grid is already shown.
                while (cursor.moveToNext()) {
                    MediaBean mediaItem = new MediaBean();
                    mediaItem.id =  cursor.getLong(cursor.getColumnIndex("_id"));
                    String originalPath = ViewUtils.getColumnString(cursor, "title", "_data");
                    mediaItem.path = originalPath;
                    mediaItem.bucketName = ViewUtils.getColumnString(cursor, "bucket_id", "bucket_display_name");
                    String mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                    long dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                    mediaItem.dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                    long j2 = cursor.getLong(cursor.getColumnIndex("duration"));
                    // Rows with no stored duration, which includes images, get no duration text
                    // unless the path ends in ".mp4".
                    if (j2 > 0) {
                        mediaItem.duration = formatDuration(j2);
                    } else {
                        Intrinsics.checkNotNullExpressionValue(originalPath, "originalPath");
                        // The match is case-sensitive (ignoreCase false), so ".MP4" paths are
                        // skipped. The scan is requested for the file, and the duration is then
                        // reread from this same cursor row.
                        if (StringsKt.endsWith(originalPath, ".mp4", false)) {
                            MediaScannerConnection.scanFile(GalleryActivity.this, new String[]{originalPath}, (String[]) null, ScanCompletedListener.INSTANCE);
                            mediaItem.duration = formatDuration(cursor.getLong(cursor.getColumnIndex("duration")));
                        }
                    }
                    mediaItem.size = size;
                    int width = cursor.getInt(cursor.getColumnIndex("width"));
                    int height = cursor.getInt(cursor.getColumnIndex("height"));
                    mediaItem.width = width;
                    mediaItem.height = height;
                    this.items.add(mediaItem);
                }
                cursor.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object obj) {
            // The background result is always null; only the side effect of filling items matters.
            super.onPostExecute((String) obj);
            this.listener.onMediaLoaded(this.items);
        }
    }
    static {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        Intrinsics.checkNotNullExpressionValue(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
        externalStorageDirectory.getAbsolutePath();
    }

    /**
     * Plays the top_down animation and makes the view visible; a null view is ignored.
     */
    public final void TopDown(View v) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.top_down);
        if (v != null) {
            v.startAnimation(loadAnimation);
        }
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the top_up animation and sets GONE at the same moment, so the panel hides straight
     * after the animation begins.
     */
    public final void TopUp(View v) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.top_up);
        if (v != null) {
            v.startAnimation(loadAnimation);
        }
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * The folder index comes from the folder adapter and must be a valid position in folderList; a
     * null index fails at checkNotNull.
     */
    @Override
    public void onFolderSelected(Integer num) {
        ArrayList<FolderItem> arrayList = this.folderList;
        Intrinsics.checkNotNull(num);

        // bucketId is set before the task starts, because doInBackground reads it to choose its
        // query.
        FolderItem fileItem = arrayList.get(num);
        Intrinsics.checkNotNull(fileItem);
        this.bucketId = String.valueOf(fileItem.bucketId);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        TopUp(this.categoryLayout);
        ImageView imageView = this.upImage;
        if (imageView != null) {
            imageView.setImageResource(R.drawable.down);
        }

        // Installs an empty adapter first so the grid clears right away while the new folder
        // loads; onMediaLoaded swaps in the filled one.
        this.mediaList = new ArrayList<>();
        this.subAlbumAdapter = new SubAlbumAdapter(this, this.mediaList, this.screenWidth, this);

        RecyclerView recyclerView = this.subRecyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.subAlbumAdapter);
        }
        TextView textView = this.appNameText;
        if (textView != null) {
            FolderItem folderItem = this.folderList.get(num);
            Intrinsics.checkNotNull(folderItem);
            ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), folderItem.displayName, textView);

        }
        ContentResolver result = getContentResolver();
        Intrinsics.checkNotNullExpressionValue(result, "contentResolver");
        // Each folder choice starts a new task; earlier tasks are not cancelled, so their results
        // also reach onMediaLoaded when they finish.
        new LoadMediaTask(result, this).execute(new String[0]);

    }

    /**
     * Runs on the main thread via onPostExecute.
     */
    @Override
    public void onMediaLoaded(ArrayList<MediaBean> items) {
        Intrinsics.checkNotNullParameter(items, "list");
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // On an empty result the spinner is hidden but the grid keeps its current adapter, which
        // after onFolderSelected is the empty one.
        if (items.size() > 0) {
            this.mediaList = items;
            RecyclerView recyclerView = this.subRecyclerView;
            if (recyclerView != null) {
                // The four-column grid manager is only set here, so the sub list has no layout
                // manager until a load returns rows.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            }
            this.subAlbumAdapter = new SubAlbumAdapter(this, this.mediaList, this.screenWidth, this);
            RecyclerView recyclerView2 = this.subRecyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(this.subAlbumAdapter);
            }
        }
    }

    @Override
    public void onVaultLoaded(ArrayList<MediaItem2> list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void onFolderPicked(String str, Integer num) {
    }

    @Override
    public void onItemLongClick(Integer num) {
    }

    /**
     * Toggles the tapped row's path in selectedPaths, then refreshes the counter, the select-all
     * icon and the hint image, and redraws the grid.
     */
    @Override
    public void onItemClick(Integer position) {
        Intrinsics.checkNotNull(position);
        MediaBean item = this.mediaList.get(position.intValue());
        Intrinsics.checkNotNull(item);
        // Matching is by path text, so two rows with the same path toggle the same entry.
        if (this.selectedPaths.contains(String.valueOf(item.path))) {
            MediaBean removed = this.mediaList.get(position.intValue());
            Intrinsics.checkNotNull(removed);
            this.selectedPaths.remove(String.valueOf(removed.path));
        } else {
            ArrayList<String> arrayList = this.selectedPaths;
            MediaBean fileItem = this.mediaList.get(position.intValue());
            Intrinsics.checkNotNull(fileItem);
            arrayList.add(String.valueOf(fileItem.path));
        }
        TextView textView = this.hideCountText;
        if (textView != null) {
            // Example: with three paths selected the label reads "hide (3)".
            textView.setText(ViewUtils.newBuilderWith("hide (").append(this.selectedPaths.size()).append(")").toString());
        }
        // The select-all icon shows checked only when the selected count equals the number of rows
        // shown.
        if (this.mediaList.size() == this.selectedPaths.size()) {
            ImageView imageView = this.selectAllImage;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_checked);
            }
        } else {
            ImageView imageView2 = this.selectAllImage;
            if (imageView2 != null) {
                imageView2.setImageResource(R.drawable.ic_circle_unselected_track);
            }
        }
        // The hint image is shown only while nothing is selected.
        if (this.selectedPaths.size() > 0) {
            ImageView imageView3 = this.hiderCheckImage;
            if (imageView3 != null) {
                imageView3.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView4 = this.hiderCheckImage;
            if (imageView4 != null) {
                imageView4.setVisibility(View.VISIBLE);
            }
        }
        SubAlbumAdapter subAlbumAdapter = this.subAlbumAdapter;

        if (subAlbumAdapter != null) {
            subAlbumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first back press closes an open folder panel and resets the arrow icon; only when the
     * panel is not visible does the default back handling run.
     */
    @Override
    public void onBackPressed() {
        RelativeLayout relativeLayout = this.categoryLayout;
        if (relativeLayout != null) {
            boolean opened = relativeLayout.getVisibility() == View.VISIBLE;
            if (opened) {
                TopUp(this.categoryLayout);
                ImageView imageView = this.upImage;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.down);
                    return;
                }
                return;
            }
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Builds the folder list synchronously on the main thread, with one extra count query per new
     * bucket, then starts the first media load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_gallery);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which keeps the window out of
        // screenshots and non-secure displays.
        getWindow().setFlags(8192, 8192);
        SharedPreferences sharedPreferences = getSharedPreferences("uvs_vidpix", 0);
        this.preferences = sharedPreferences;
        this.editor = sharedPreferences != null ? sharedPreferences.edit() : null;

        WindowManager windowManager = getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "windowManager");
        // The real screen width is passed to both adapters.
        this.screenWidth = ViewUtils.getRealDisplayMetrics(windowManager.getDefaultDisplay()).widthPixels;
        this.hiderCheckImage = findViewById(R.id.img_click_hider_check);
        this.appNameText = findViewById(R.id.txt_app_name);
        this.subRecyclerView = findViewById(R.id.recyclerview_sub);
        this.backImage = findViewById(R.id.img_back);
        this.upImage = findViewById(R.id.img_up);
        this.categoryLayout = findViewById(R.id.rel_cat);
        this.progressBar = findViewById(R.id.progress_bar);
        this.mainRecyclerView = findViewById(R.id.recyclerview_main);
        this.folderClickLayout = findViewById(R.id.linear_folder_click);
        this.selectAllImage = findViewById(R.id.img_delet_option);
        this.hideCountText = findViewById(R.id.txt_count_hide);
        this.folderNameText = findViewById(R.id.txt_folder_name);
        this.folderSelectLayout = findViewById(R.id.linear_folder_select);
        this.optionSelectLayout = findViewById(R.id.linear_option_select);
        this.hideConfirmLayout = findViewById(R.id.linear_hide_conform_click);
        LinearLayout linearLayout = this.folderSelectLayout;
        if (linearLayout != null) {
            // Each clickable view gets a ClickListener with its own index and a reference back to
            // this activity.
            linearLayout.setOnClickListener(new ClickListener(0, this));
        }
        RelativeLayout relativeLayout = this.hideConfirmLayout;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(new ClickListener(1, this));
        }
        LinearLayout linearLayout2 = this.folderClickLayout;
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new ClickListener(2, this));
        }
        ImageView imageView = this.backImage;
        if (imageView != null) {
            imageView.setOnClickListener(new ClickListener(3, this));
        }
        LinearLayout linearLayout3 = this.optionSelectLayout;
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new ClickListener(4, this));
        }
        ArrayList<FolderItem> folders = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        String[] projection = {"bucket_id", "_data", "bucket_display_name"};
        FolderItem allFiles = new FolderItem();
        // The all-files entry uses the same Integer.MIN_VALUE sentinel that LoadMediaTask treats
        // as every bucket, and it is always added first.
        allFiles.bucketId = String.valueOf(Integer.MIN_VALUE);
        allFiles.displayName = getString(R.string.gallery_all_files);
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // This count query is only for the all-files label. With no matching rows the file count
        // is left unset.
        Cursor countCursor = contentResolver.query(contentUri, projection, "(media_type=1 OR media_type=3)", null, null);
        if (countCursor != null && countCursor.getCount() > 0) {
            allFiles.setFileCount(String.valueOf(countCursor.getCount()) + " Files");
        }
        if (countCursor != null && !countCursor.isClosed()) {
            countCursor.close();
        }
        folders.add(allFiles);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(contentUri, projection, "(media_type=1 OR media_type=3)", null, "date_added DESC");
        } catch (Exception e) {
            // On failure only the "all files" entry is listed
        }
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                FolderItem folder = new FolderItem();
                String folderBucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                folder.bucketId = folderBucketId;
                folder.displayName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                // The "all files" entry takes the newest file as its cover
                if (TextUtils.isEmpty(allFiles.getCoverPath())) {
                    allFiles.coverPath = path;
                }
                // Skips buckets that are already listed, as judged by FolderItem.equals. Because
                // the rows are ordered newest-added first, each folder's cover is its newest file.
                if (!folders.contains(folder)) {
                    // Counts the rows carrying this bucket_id for the folder label; this query has
                    // no media_type filter.
                    Cursor bucketCursor = contentResolver.query(contentUri, projection, "bucket_id=?", new String[]{folderBucketId}, null);
                    if (bucketCursor != null && bucketCursor.getCount() > 0) {
                        folder.setFileCount(String.valueOf(bucketCursor.getCount()) + " Files");
                    }
                    folder.coverPath = path;
                    if (bucketCursor != null && !bucketCursor.isClosed()) {
                        bucketCursor.close();
                    }
                    folders.add(folder);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        this.folderList = folders;
        // This always holds because the all-files entry was added, so the title starts as that
        // entry's name.
        if (this.folderList.size() > 0) {
            TextView textView = this.appNameText;
            if (textView != null) {
                FolderItem firstFolder = this.folderList.get(0);
                Intrinsics.checkNotNull(firstFolder);
                ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), firstFolder.displayName, textView);
            }
            RecyclerView recyclerView = this.mainRecyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            }
            this.folderAdapter = new FolderAdapter(this, this.folderList, this.screenWidth, this);
            RecyclerView recyclerView2 = this.mainRecyclerView;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(this.folderAdapter);
            }
        }
        ContentResolver result = getContentResolver();
        Intrinsics.checkNotNullExpressionValue(result, "contentResolver");
        // The first load runs with bucketId empty, which doInBackground turns into the all-buckets
        // sentinel.
        new LoadMediaTask(result, this).execute(new String[0]);

    }

    /**
     * A "foldername" intent extra is saved to preferences; a stored empty value is replaced with
     * "Default"; then the stored name is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        String stringExtra = getIntent().getStringExtra("foldername");
        // commit writes synchronously, and the apply after it queues the same edits again.
        if (stringExtra != null) {
            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                editor.putString("foldername", stringExtra);
            }
            SharedPreferences.Editor editor2 = this.editor;
            if (editor2 != null) {
                editor2.commit();
            }
            SharedPreferences.Editor editor3 = this.editor;
            if (editor3 != null) {
                editor3.apply();
            }
        }
        SharedPreferences sharedPreferences = this.preferences;
        // String.valueOf turns a null result into the text "null", which then counts as a
        // non-empty name.
        String stringExtra2 = String.valueOf(sharedPreferences != null ? sharedPreferences.getString("foldername", "") : null);
        if (Intrinsics.areEqual(stringExtra2, "")) {
            SharedPreferences.Editor editor4 = this.editor;
            if (editor4 != null) {
                editor4.putString("foldername", "Default");
            }
            SharedPreferences.Editor editor5 = this.editor;
            if (editor5 != null) {
                editor5.commit();
            }
            SharedPreferences.Editor editor6 = this.editor;
            if (editor6 != null) {
                editor6.apply();
            }
            SharedPreferences sharedPreferences2 = this.preferences;
            stringExtra2 = String.valueOf(sharedPreferences2 != null ? sharedPreferences2.getString("foldername", "") : null);
        }
        TextView textView = this.folderNameText;
        if (textView != null) {
            ViewUtils.setConcatText("", stringExtra2, textView);
        }
    }

}
