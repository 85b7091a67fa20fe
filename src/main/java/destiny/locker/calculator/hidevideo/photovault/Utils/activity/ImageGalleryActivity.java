/*
 * Lets the user browse the device's images by folder and pick images to hide. onCreate queries
 * MediaStore for image buckets, builds a folder list headed by an all-images entry whose bucket id
 * is Integer.MIN_VALUE, and shows it in the main list. It then starts ImageQueryTask, which loads
 * image rows off the main thread and hands them back through onMediaLoaded to fill a four-column
 * grid. Choosing a folder stores its bucket id in selectedBucketId, which the next ImageQueryTask
 * reads to filter its query. Tapping an image toggles its path in selectedPaths, and that list
 * drives the hide counter, the select-all icon and the check icon.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.activity;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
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

import unnamed.BaseActivity;
import unnamed.FolderAdapter;
import unnamed.FolderItem;
import unnamed.ImageGalleryClickListener;
import unnamed.MediaBean;
import unnamed.MediaItem2;
import unnamed.SelectionListener;
import unnamed.SubAlbumAdapter;
import unnamed.ViewUtils;

/**
 * The activity is its own SelectionListener, so both adapters and ImageQueryTask report folder
 * picks, item taps and loaded results back to the methods below.
 */
public final class ImageGalleryActivity extends BaseActivity implements SelectionListener {
    /**
     * Backs the image grid, and the positions passed to onItemClick index into it. It is replaced
     * as a whole by onFolderSelected and onMediaLoaded and is never edited in place.
     */
    public ArrayList<MediaBean> images = new ArrayList<>();
    /**
     * Holds selected image paths as strings. Nothing here clears it, so selections stay in place
     * when the user switches folders.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Entry 0 is always the all-images entry. Positions passed to onFolderSelected index into this
     * list.
     */
    public ArrayList<FolderItem> folders = new ArrayList<>();
    public FolderAdapter folderAdapter;
    public SubAlbumAdapter imageAdapter;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public ImageView backIcon;
    public ImageView selectAllIcon;
    public ImageView hideCheckIcon;
    public ImageView upIcon;
    public TextView hideCountText;
    public TextView appNameText;
    public TextView folderNameText;
    public RecyclerView mainRecyclerView;
    public RecyclerView subRecyclerView;
    public LinearLayout folderSelectLayout;
    public LinearLayout optionSelectLayout;
    public LinearLayout folderClickLayout;
    public RelativeLayout hideConfirmLayout;
    /**
     * The real display width in pixels, passed to both adapters.
     */
    public int screenWidth;
    /**
     * Stays empty until a folder is chosen. ImageQueryTask treats an empty or null value as the
     * all-images sentinel.
     */
    public String selectedBucketId = "";
    public ProgressBar progressBar;
    public RelativeLayout categoryLayout;

    static {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        externalStorageDirectory.getAbsolutePath();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().setFlags(8192, 8192);
        // Mode 0 is MODE_PRIVATE. ImageShowActivity opens the same "uvs_vidpix" file.
        SharedPreferences sharedPreferences = getSharedPreferences("uvs_vidpix", 0);
        preferences = sharedPreferences;
        editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        WindowManager windowManager = getWindowManager();
        screenWidth = ViewUtils.getRealDisplayMetrics(windowManager.getDefaultDisplay()).widthPixels;
        appNameText = (TextView) findViewById(R.id.txt_app_name);
        hideCheckIcon = (ImageView) findViewById(R.id.img_click_hider_check);
        subRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_sub);
        backIcon = (ImageView) findViewById(R.id.img_back);
        upIcon = (ImageView) findViewById(R.id.img_up);
        categoryLayout = (RelativeLayout) findViewById(R.id.rel_cat);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mainRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_main);
        folderClickLayout = (LinearLayout) findViewById(R.id.linear_folder_click);
        selectAllIcon = (ImageView) findViewById(R.id.img_delet_option);
        hideCountText = (TextView) findViewById(R.id.txt_count_hide);
        folderNameText = (TextView) findViewById(R.id.txt_folder_name);
        folderSelectLayout = (LinearLayout) findViewById(R.id.linear_folder_select);
        optionSelectLayout = (LinearLayout) findViewById(R.id.linear_option_select);
        hideConfirmLayout = (RelativeLayout) findViewById(R.id.linear_hide_conform_click);
        // Each view gets an ImageGalleryClickListener with its own action code from 0 to 4 plus
        // this activity, and that class decides what each code does.
        if (folderSelectLayout != null) {
            folderSelectLayout.setOnClickListener(new ImageGalleryClickListener(0, this));
        }
        if (hideConfirmLayout != null) {
            hideConfirmLayout.setOnClickListener(new ImageGalleryClickListener(1, this));
        }
        if (folderClickLayout != null) {
            folderClickLayout.setOnClickListener(new ImageGalleryClickListener(2, this));
        }
        if (backIcon != null) {
            backIcon.setOnClickListener(new ImageGalleryClickListener(3, this));
        }
        if (optionSelectLayout != null) {
            optionSelectLayout.setOnClickListener(new ImageGalleryClickListener(4, this));
        }
        ArrayList<FolderItem> folderList = new ArrayList<>();
        ContentResolver contentResolver = getContentResolver();
        String[] projection = {"bucket_id", "_data", "bucket_display_name"};
        // First entry stands for all images on the device
        FolderItem item = new FolderItem();
        // "-2147483648" is the same sentinel ImageQueryTask compares against, so choosing this
        // entry runs the image query with no bucket filter.
        item.bucketId = String.valueOf(Integer.MIN_VALUE);
        item.displayName = getString(R.string.gallery_all_image);
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Counts every image on external storage for the all-images label. With 120 images the
        // label reads "120Images", with no space. With a null cursor or zero rows the count is
        // left unset.
        Cursor cursor2 = contentResolver.query(uri, new String[]{"_data", "bucket_display_name"}, null, null, null);
        if (cursor2 != null && cursor2.getCount() > 0) {
            item.setFileCount("" + cursor2.getCount() + "Images");
        }
        if (cursor2 != null) {
            cursor2.close();
        }
        folderList.add(item);
        Cursor query = null;
        // A failing query is swallowed and leaves query null, so the list then holds only the
        // all-images entry.
        try {
            query = contentResolver.query(uri, projection, null, null, "date_added DESC");
        } catch (Exception ignored) {
        }
        if (query != null && query.getCount() > 0) {
            query.moveToFirst();
            do {
                FolderItem item2 = new FolderItem();
                String string = query.getString(query.getColumnIndex("bucket_id"));
                item2.bucketId = string;
                item2.displayName = query.getString(query.getColumnIndex("bucket_display_name"));
                String string2 = query.getString(query.getColumnIndex("_data"));
                // Rows arrive newest-added first, so the all-images cover becomes the path of the
                // most recently added image, set on the first row and kept afterwards.
                if (TextUtils.isEmpty(item.getCoverPath())) {
                    item.coverPath = string2;
                }
                // contains compares with FolderItem's equals. Each bucket that passes the check
                // costs one more query to count its images; for example, a bucket holding three
                // images gets "3Images". Its cover is the newest image seen for it.
                if (!folderList.contains(item2)) {
                    Cursor query2 = contentResolver.query(uri, projection, "bucket_id=?", new String[]{string}, null);
                    if (query2 != null && query2.getCount() > 0) {
                        item2.setFileCount("" + query2.getCount() + "Images");
                    }
                    item2.coverPath = string2;
                    if (query2 != null && !query2.isClosed()) {
                        query2.close();
                    }
                    folderList.add(item2);
                }
            } while (query.moveToNext());
        }
        if (query != null && !query.isClosed()) {
            query.close();
        }
        folders = folderList;
        // Always true, because the all-images entry was added above, so the title starts as that
        // entry's name.
        if (folderList.size() > 0) {
            TextView textView = appNameText;
            if (textView != null) {
                ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), folders.get(0).displayName, textView);
            }
            if (mainRecyclerView != null) {
                // Orientation 1 is VERTICAL, not reversed.
                mainRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            }
            FolderAdapter folderAdapter2 = new FolderAdapter(this, folders, screenWidth, this);
            folderAdapter = folderAdapter2;
            if (mainRecyclerView != null) {
                mainRecyclerView.setAdapter(folderAdapter2);
            }
        }
        // The first load runs with selectedBucketId still empty, which the task turns into the
        // sentinel, so the grid starts with all images.
        new ImageQueryTask(getContentResolver(), this).execute(new String[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If preferences were null, String.valueOf(null) yields "null", which is not "", so
        // nothing is written in that case.
        SharedPreferences sharedPreferences = preferences;
        String str = String.valueOf(sharedPreferences != null ? sharedPreferences.getString("foldername", "") : null);
        if ("".equals(str)) {
            if (editor != null) {
                editor.putString("foldername", "Default");
            }
            if (editor != null) {
                editor.commit();
            }
            if (editor != null) {
                editor.apply();
            }
            SharedPreferences sharedPreferences1 = preferences;
            str = String.valueOf(sharedPreferences1 != null ? sharedPreferences1.getString("foldername", "") : null);
        }
        TextView textView = folderNameText;
        if (textView != null) {
            ViewUtils.setConcatText("", str, textView);
        }
    }

    /**
     * Starts the top_down animation and makes the view visible in the same frame.
     */
    public final void TopDown(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.top_down);
        if (view != null) {
            view.startAnimation(loadAnimation);
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view is set to GONE right after its top_up animation starts.
     */
    public final void TopUp(View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.top_up);
        if (view != null) {
            view.startAnimation(loadAnimation);
        }
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFolderSelected(Integer position) {
        selectedBucketId = String.valueOf(folders.get(position).bucketId);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        TopUp(categoryLayout);
        if (upIcon != null) {
            upIcon.setImageResource(R.drawable.down);
        }
        ArrayList<MediaBean> arrayList = new ArrayList<>();
        images = arrayList;
        SubAlbumAdapter subAlbumAdapter = new SubAlbumAdapter(this, arrayList, screenWidth, this);
        imageAdapter = subAlbumAdapter;
        if (subRecyclerView != null) {
            subRecyclerView.setAdapter(subAlbumAdapter);
        }
        TextView textView = appNameText;
        if (textView != null) {
            ViewUtils.appendAndSetText(ViewUtils.newBuilderWith(""), folders.get(position).displayName, textView);
        }
        ContentResolver contentResolver = getContentResolver();
        new ImageQueryTask(contentResolver, this).execute(new String[0]);
    }

    @Override
    public void onItemLongClick(Integer i) {
    }

    @Override
    public void onFolderPicked(String str, Integer i) {
    }

    @Override
    public void onItemClick(Integer position) {
        // A second tap on the same image removes its path, so each tap flips that image's
        // selection.
        if (selectedPaths.contains(String.valueOf(images.get(position).path))) {
            selectedPaths.remove(String.valueOf(images.get(position).path));
        } else {
            selectedPaths.add(String.valueOf(images.get(position).path));
        }
        TextView textView = hideCountText;
        if (textView != null) {
            // With two images selected, the label reads "hide (2)".
            textView.setText(ViewUtils.newBuilderWith("hide (").append(selectedPaths.size()).append(")").toString());
        }
        // The select-all icon shows checked only when the selected count equals the number of
        // images loaded in the grid.
        if (images.size() == selectedPaths.size()) {
            if (selectAllIcon != null) {
                selectAllIcon.setImageResource(R.drawable.ic_checked);
            }
        } else {
            if (selectAllIcon != null) {
                selectAllIcon.setImageResource(R.drawable.ic_circle_unselected_track);
            }
        }
        // The check icon is hidden while anything is selected and shown again when the selection
        // becomes empty.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            if (hideCheckIcon != null) {
                hideCheckIcon.setVisibility(View.GONE);
            }
        } else {
            if (hideCheckIcon != null) {
                hideCheckIcon.setVisibility(View.VISIBLE);
            }
        }
        RecyclerView.Adapter adapter = imageAdapter;
        if (adapter != null) {
            // Rebinds the whole grid so every cell redraws its selection mark.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMediaLoaded(ArrayList<MediaBean> arrayList) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // On an empty result, images keeps the empty list set by onFolderSelected, so the grid
        // stays blank. The spinner is hidden in either case.
        if (arrayList.size() > 0) {
            images = arrayList;
            if (subRecyclerView != null) {
                // Sets a grid of four columns.
                subRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            }
            SubAlbumAdapter subAlbumAdapter = new SubAlbumAdapter(this, images, screenWidth, this);
            imageAdapter = subAlbumAdapter;
            if (subRecyclerView != null) {
                subRecyclerView.setAdapter(subAlbumAdapter);
            }
        }
    }

    @Override
    public void onVaultLoaded(ArrayList<MediaItem2> arrayList) {
    }

    @Override
    public void onBackPressed() {
        RelativeLayout relativeLayout = categoryLayout;
        // Visibility 0 is VISIBLE. While the category panel is open, back only collapses it and
        // leaves the activity running.
        if (relativeLayout != null && relativeLayout.getVisibility() == 0) {
            TopUp(categoryLayout);
            if (upIcon != null) {
                upIcon.setImageResource(R.drawable.down);
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * An inner, non-static class, so doInBackground reads and writes the outer activity's
     * selectedBucketId. Results are built on a worker thread and delivered on the main thread in
     * onPostExecute.
     */
    public final class ImageQueryTask extends AsyncTask {
        public ContentResolver mContentResolver;
        public SelectionListener onDataLoadeds;
        public final ArrayList<MediaBean> onFolderImagesList;

        public ImageQueryTask(ContentResolver mContentResolver, SelectionListener onDataLoadeds) {
            super();
            this.mContentResolver = mContentResolver;
            this.onDataLoadeds = onDataLoadeds;
            onFolderImagesList = new ArrayList<>();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Normalises the outer field itself, so after the first load selectedBucketId holds
            // the sentinel rather than "".
            if (selectedBucketId == null || selectedBucketId.equals("")) {
                selectedBucketId = String.valueOf(Integer.MIN_VALUE);
            }
            String[] strArr = {
                    "_data",
                    "mime_type",
                    "datetaken",
                    "_size",
                    "width",
                    "height",
                    "_id",
                    "title",
                    "bucket_id",
                    "bucket_display_name",
                    "date_added",
                    "date_modified"
            };
            String[] strArr2;
            String str;
            // Integer.MIN_VALUE stands for all folders, so no bucket filter
            if (!TextUtils.equals(selectedBucketId, String.valueOf(Integer.MIN_VALUE))) {
                strArr2 = new String[]{selectedBucketId};
                str = "bucket_id=?";
            } else {
                str = null;
                strArr2 = null;
            }
            // Results are ordered newest taken first. A null cursor leaves the list empty, and the
            // listener still receives it.
            Cursor query = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, str, strArr2, "datetaken DESC");
            if (query != null) {
                while (query.moveToNext()) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.id = query.getLong(query.getColumnIndex("_id"));
                    mediaBean.path = ViewUtils.getColumnString(query, "title", "_data");
                    mediaBean.bucketName = ViewUtils.getColumnString(query, "bucket_id", "bucket_display_name");
                    query.getString(query.getColumnIndex("mime_type"));
                    query.getLong(query.getColumnIndex("date_added"));
                    mediaBean.dateModified = query.getLong(query.getColumnIndex("date_modified"));
                    mediaBean.size = query.getLong(query.getColumnIndex("_size"));
                    int i = query.getInt(query.getColumnIndex("width"));
                    int i2 = query.getInt(query.getColumnIndex("height"));
                    mediaBean.width = i;
                    mediaBean.height = i2;
                    onFolderImagesList.add(mediaBean);
                }
                query.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Runs on the main thread, so onMediaLoaded can touch views directly.
            onDataLoadeds.onMediaLoaded(onFolderImagesList);
        }
    }
}
