/*
 * Lists the vault's hidden media in a four-column grid and runs the selection flow for deleting
 * it. loadMedia starts a MediaScanTask, which walks each folder under HIDDEN_ROOT_PATH, writes a
 * copy of every stored file into the app's images or videos directory through
 * ViewUtils.writeTransformed when no copy exists yet, and builds MediaItem2 entries with size and,
 * for videos, duration. onPostExecute swaps in the new mediaList, toggles the grid and empty-state
 * views and builds a fresh VideoHideAdapter on that list. onItemClick then edits the host
 * ImageVideoActivity's selectedPaths and header; nearly every step needs getActivity() to be
 * non-null.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.view.MyViewPager;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Of the SelectionListener callbacks only onItemClick does work; the rest are empty or just check
 * their list argument for null.
 */
public final class AllMediaFragment extends Fragment implements SelectionListener {
    public static final AllMediaFragment Companion = null;
    /**
     * Root of the hidden store on external storage, computed once when the class loads; only the
     * files one level inside its subfolders become items.
     */
    public static final String HIDDEN_ROOT_PATH = Environment.getExternalStorageDirectory().toString() + "/.calculator_locker_dont_delete_me/files/u/r/v/a/s/h/i/";

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public LinearLayout noVideoLayout;
    public VideoHideAdapter mediaAdapter;
    /**
     * Real display width in pixels, set in onViewCreated before the first scan starts and handed
     * to each new adapter.
     */
    public int screenWidth;
    /**
     * Replaced whole by each finished scan; the adapter holds this same list object, so
     * onItemClick can index it with adapter positions.
     */
    public ArrayList<MediaItem2> mediaList = new ArrayList<>();

    /**
     * Derives the images and videos directories under the app's private files dir and starts a new
     * scan on them. Each call starts its own task, and whichever finishes last sets the list and
     * the adapter.
     */
    public final void loadMedia() {
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        File filesDir = activity.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "activity!!.filesDir");
        String str = filesDir.getAbsolutePath() + "/images/";
        Activity activity2 = getActivity();
        Intrinsics.checkNotNull(activity2);
        Intrinsics.checkNotNullExpressionValue(activity2, "activity!!");
        File filesDir2 = activity2.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir2, "activity!!.filesDir");
        String str2 = filesDir2.getAbsolutePath() + "/videos/";
        File imageDir = new File(str);
        File videoDir = new File(str2);
        Activity activity3 = getActivity();
        Intrinsics.checkNotNull(activity3);
        Intrinsics.checkNotNullExpressionValue(activity3, "activity!!");
        new MediaScanTask(activity3, imageDir, videoDir).execute(new Void[0]);
    }

    /**
     * Only swaps the reference; the adapter is not told, which is why onPostExecute builds a new
     * one after calling this.
     */
    public final void setMediaList(ArrayList<MediaItem2> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.mediaList = list;
    }

    /**
     * Main-thread onPreExecute prepares directories and lists the root, doInBackground builds
     * scanned off the main thread without touching views, and onPostExecute publishes it; each
     * instance runs once, as AsyncTask allows.
     */
    public final class MediaScanTask extends AsyncTask<Void, Void, Void> {

        public Context context;

        /**
         * Entries directly under HIDDEN_ROOT_PATH; null when the root is missing or unreadable, in
         * which case the scan ends with an empty list.
         */
        public File[] rootFiles;

        /**
         * Listing of the root entry being walked, reassigned per entry; null for a plain file,
         * which is then skipped.
         */
        public File[] subFiles;

        /**
         * Receives copies of .bin entries; created in onPreExecute if missing.
         */
        public File imageDir;

        /**
         * Receives copies of every other entry; created in onPreExecute if missing.
         */
        public File videoDir;

        // Filled off the main thread and handed to the fragment in onPostExecute, so the shown
        // list is never changed while the scan runs.
        public ArrayList<MediaItem2> scanned;

        /**
         * Only stores its arguments; scanned is created in onPreExecute, so the list starts empty
         * when the task runs.
         */
        public MediaScanTask(Context context, File imageDycript, File videoDycript) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(imageDycript, "imageDycript");
            Intrinsics.checkNotNullParameter(videoDycript, "videoDycript");
            this.imageDir = imageDycript;
            this.videoDir = videoDycript;
            this.context = context;
            new ArrayList();
        }

        /**
         * Builds duration text from milliseconds; negative input yields "0". Whole days are split
         * off first and never printed, so only the time within the last day shows.
         */
        public final String formatDuration(long j) {
            if (j < 0) {
                return "0";
            }
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long toDays = timeUnit.toDays(j);
            long millis = j - TimeUnit.DAYS.toMillis(toDays);
            // For 3725000 ms this gives 0 days and 1 hour, leaving 125000 ms, of which 2 whole
            // minutes; the seconds field is worked out from that remainder.
            long toHours = timeUnit.toHours(millis);
            long millis2 = millis - TimeUnit.HOURS.toMillis(toHours);
            long toMinutes = timeUnit.toMinutes(millis2);
            long seconds = ViewUtils.toSecondsDifference(TimeUnit.MINUTES, toMinutes, millis2, timeUnit);
            // A field below 10 is built by ViewUtils.concatCharLong from the '0' character and the
            // number; a field of 10 or more stays empty here and takes its plain decimal text
            // below.
            String repeatChar = toHours < 10 ? ViewUtils.concatCharLong('0', toHours) : "";
            String repeatChar2 = toMinutes < 10 ? ViewUtils.concatCharLong('0', toMinutes) : "";
            String repeatChar3 = seconds < 10 ? ViewUtils.concatCharLong('0', seconds) : "";
            if (Intrinsics.areEqual(repeatChar, "")) {
                repeatChar = String.valueOf(toHours);
            }
            if (Intrinsics.areEqual(repeatChar2, "")) {
                repeatChar2 = String.valueOf(toMinutes);
            }
            if (Intrinsics.areEqual(repeatChar3, "")) {
                repeatChar3 = String.valueOf(seconds);
            }
            // When the hour text is "00" or "0" only minutes and seconds are joined with ':'; any
            // other hour text gives three fields.
            return (Intrinsics.areEqual(repeatChar, "00") || Intrinsics.areEqual(repeatChar, "0")) ? ViewUtils.concatCharString(repeatChar2, ':', repeatChar3) : ViewUtils.concat5(repeatChar, ':', repeatChar2, ':', repeatChar3);
        }

        /**
         * Picks KB below one MB and MB from there up, rounds to at most two decimals with
         * DecimalFormat and parses back. Double.toString then prints the value, so 0 bytes gives
         * 0.0KB, 512 bytes 0.5KB and 1572864 bytes 1.5MB.
         */
        public final String formatSize(long j) {
            double d = j / 1024.0d;
            double d2 = d / 1024.0d;
            String str = "MB";
            if (d2 < 1.0d) {
                str = "KB";
            } else {
                d = d2;
            }
            try {
                String format = new DecimalFormat("##.##").format(d);
                Intrinsics.checkNotNullExpressionValue(format, "DecimalFormat(\"##.##\").format(sizeMB)");
                // If the formatted text does not parse as a double, the unrounded value is printed
                // instead.
                d = Double.parseDouble(format);
            } catch (Exception unused) {
            }
            return d + str;
        }

        /**
         * Resets scanned and lists the root once on the main thread, so the set of root entries is
         * fixed before the background walk begins.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.scanned = new ArrayList<>();
            File file = new File(HIDDEN_ROOT_PATH);
            if (!this.imageDir.exists()) {
                this.imageDir.mkdirs();
            }
            if (!this.videoDir.exists()) {
                this.videoDir.mkdirs();
            }
            this.rootFiles = file.listFiles();
        }

        /**
         * Walks every root entry's children; names ending in .bin go to the image branch and all
         * other names to the video branch. Each child gets a MediaItem2 whether or not its copy
         * could be written.
         */
        @Override
        public Void doInBackground(Void... params) {
            Intrinsics.checkNotNullParameter(params, "params");
            File[] fileArr = this.rootFiles;
            if (fileArr != null) {
                Intrinsics.checkNotNull(fileArr);
                for (int i = 0; i < fileArr.length; i++) {
                    File[] fileArr2 = this.rootFiles;
                    Intrinsics.checkNotNull(fileArr2);
                    this.subFiles = fileArr2[i].listFiles();
                    File[] fileArr3 = this.subFiles;
                    if (fileArr3 != null) {
                        Intrinsics.checkNotNull(fileArr3);
                        int length = fileArr3.length;
                        for (int i2 = 0; i2 < length; i2++) {
                            File[] fileArr4 = this.subFiles;
                            Intrinsics.checkNotNull(fileArr4);
                            String name = fileArr4[i2].getName();
                            Intrinsics.checkNotNullExpressionValue(name, "checkDycript");
                            // ignoreCase is false, so a name ending in .BIN takes the video
                            // branch.
                            if (StringsKt.endsWith(name, ".bin", false)) {
                                // The copy is named from the stored name with every .bin replaced
                                // by .png, so a1.bin maps to a1.png under imageDir.
                                File file = new File(ViewUtils.appendFilePath(this.imageDir, new StringBuilder(), "/", StringsKt.replace(name, ".bin", ".png", false)));
                                MediaItem2 mediaItem = new MediaItem2();
                                File[] fileArr5 = this.subFiles;
                                Intrinsics.checkNotNull(fileArr5);
                                // path keeps the stored file, previewPath the copy, and fileName
                                // the stored name with its .bin ending.
                                mediaItem.path = fileArr5[i2].getAbsolutePath();
                                mediaItem.previewPath = file.getAbsolutePath();
                                File[] fileArr6 = this.subFiles;
                                Intrinsics.checkNotNull(fileArr6);
                                mediaItem.fileName = fileArr6[i2].getName();
                                // A copy is written only if none exists, so later scans reuse it
                                // and an existing copy is never rewritten.
                                if (!file.exists()) {
                                    AllMediaFragment allMediaFragment = AllMediaFragment.this;
                                    File[] fileArr7 = this.subFiles;
                                    Intrinsics.checkNotNull(fileArr7);
                                    String absolutePath = fileArr7[i2].getAbsolutePath();
                                    String absolutePath2 = file.getAbsolutePath();
                                    Objects.requireNonNull(allMediaFragment);
                                    System.gc();
                                    ViewUtils.writeTransformed(absolutePath, absolutePath2);
                                }
                                String absolutePath3 = file.getAbsolutePath();
                                // The size shown is the copy's; if no copy was written,
                                // File.length returns 0 and the text is 0.0KB.
                                mediaItem.size = formatSize(new File(absolutePath3).length());
                                this.scanned.add(mediaItem);
                            } else {
                                // Every .swf in the name becomes .mp4; a name without .swf keeps
                                // its name under videoDir.
                                File file4 = new File(ViewUtils.appendFilePath(this.videoDir, new StringBuilder(), "/", StringsKt.replace(name, ".swf", ".mp4", false)));
                                MediaItem2 mediaItem2 = new MediaItem2();
                                File[] fileArr8 = this.subFiles;
                                Intrinsics.checkNotNull(fileArr8);
                                mediaItem2.path = fileArr8[i2].getAbsolutePath();
                                mediaItem2.previewPath = file4.getAbsolutePath();
                                File[] fileArr9 = this.subFiles;
                                Intrinsics.checkNotNull(fileArr9);
                                mediaItem2.fileName = fileArr9[i2].getName();
                                if (!file4.exists()) {
                                    AllMediaFragment allMediaFragment2 = AllMediaFragment.this;
                                    File[] fileArr10 = this.subFiles;
                                    Intrinsics.checkNotNull(fileArr10);
                                    String absolutePath4 = fileArr10[i2].getAbsolutePath();
                                    String absolutePath5 = file4.getAbsolutePath();
                                    Objects.requireNonNull(allMediaFragment2);
                                    System.gc();
                                    ViewUtils.writeTransformed(absolutePath4, absolutePath5);
                                }
                                // Reads METADATA_KEY_DURATION (key 9, milliseconds) from the copy;
                                // any exception, including the null check failing when
                                // extractMetadata returns null, leaves duration unset while the
                                // item is still added.
                                try {
                                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                    Context context2 = this.context;
                                    String absolutePath6 = file4.getAbsolutePath();
                                    mediaMetadataRetriever.setDataSource(context2, Uri.fromFile(new File(absolutePath6)));
                                    String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                                    Intrinsics.checkNotNullExpressionValue(extractMetadata, "time");
                                    long parseLong = Long.parseLong(extractMetadata);
                                    mediaMetadataRetriever.release();
                                    mediaItem2.duration = formatDuration(parseLong);
                                } catch (Exception unused) {
                                }
                                String absolutePath7 = file4.getAbsolutePath();
                                mediaItem2.size = formatSize(new File(absolutePath7).length());
                                this.scanned.add(mediaItem2);
                            }
                        }
                    }
                }
                return null;
            }
            return null;
        }

        /**
         * Publishes scanned to the fragment and sets up the views on the main thread. A catch-all
         * wraps the body, so a null activity or a failed cast ends it quietly, leaving the views
         * as they were from that point.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ArrayList<MediaItem2> arrayList = this.scanned;
            Intrinsics.checkNotNullParameter(arrayList, "list");
            try {
                AllMediaFragment allMediaFragment = AllMediaFragment.this;
                allMediaFragment.setMediaList(arrayList);
                ProgressBar progressBar = allMediaFragment.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                AllMediaFragment allMediaFragment2 = AllMediaFragment.this;
                if (allMediaFragment2.mediaList == null) {
                    allMediaFragment2.setMediaList(new ArrayList<>());
                }
                ArrayList<MediaItem2> loadedList = AllMediaFragment.this.mediaList;
                // A non-empty list shows the grid and, in an ImageVideoActivity host, hides
                // gridImage and shows editImage; an empty list shows noVideo and hides both icons.
                if (loadedList != null && loadedList.size() > 0) {
                    LinearLayout linearLayout = AllMediaFragment.this.noVideoLayout;
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.GONE);
                    }
                    ViewGroup recyclerView = AllMediaFragment.this.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    AllMediaFragment allMediaFragment3 = AllMediaFragment.this;
                    Activity activity = allMediaFragment3.getActivity();
                    Intrinsics.checkNotNull(activity);
                    if (activity instanceof ImageVideoActivity) {
                        AllMediaFragment allMediaFragment4 = AllMediaFragment.this;
                        Activity activity2 = allMediaFragment4.getActivity();
                        Intrinsics.checkNotNull(activity2);
                        ImageVideoActivity imageVideoActivity = (ImageVideoActivity) activity2;
                        ImageView imageView = imageVideoActivity.gridImage;
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                        ImageView imageView2 = imageVideoActivity.editImage;
                        if (imageView2 != null) {
                            imageView2.setVisibility(View.VISIBLE);
                        }
                    }
                    AllMediaFragment allMediaFragment5 = AllMediaFragment.this;
                    RecyclerView recyclerView2 = allMediaFragment5.recyclerView;
                    if (recyclerView2 != null) {
                        Activity activity3 = allMediaFragment5.getActivity();
                        Intrinsics.checkNotNull(activity3);
                        // A new four-column layout manager and a new adapter are installed after
                        // every scan.
                        recyclerView2.setLayoutManager(new GridLayoutManager(activity3, 4));
                    }
                    AllMediaFragment allMediaFragment6 = AllMediaFragment.this;
                    Activity activity4 = allMediaFragment6.getActivity();
                    Intrinsics.checkNotNull(activity4);
                    // The host must extend BaseActivity; otherwise the cast throws, the catch
                    // swallows it and no adapter is set.
                    BaseActivity baseActivity = (BaseActivity) activity4;
                    AllMediaFragment allMediaFragment7 = AllMediaFragment.this;
                    allMediaFragment6.mediaAdapter = new VideoHideAdapter(baseActivity, allMediaFragment7, allMediaFragment7.mediaList, allMediaFragment7.screenWidth, allMediaFragment7);
                    AllMediaFragment allMediaFragment8 = AllMediaFragment.this;
                    RecyclerView recyclerView3 = allMediaFragment8.recyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.setAdapter(allMediaFragment8.mediaAdapter);
                        return;
                    }
                    return;
                }
                LinearLayout linearLayout2 = AllMediaFragment.this.noVideoLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.VISIBLE);
                }
                ViewGroup recyclerView4 = AllMediaFragment.this.recyclerView;
                if (recyclerView4 != null) {
                    recyclerView4.setVisibility(View.GONE);
                }
                AllMediaFragment allMediaFragment9 = AllMediaFragment.this;
                Activity activity5 = allMediaFragment9.getActivity();
                Intrinsics.checkNotNull(activity5);
                if (activity5 instanceof ImageVideoActivity) {
                    AllMediaFragment allMediaFragment10 = AllMediaFragment.this;
                    Activity activity6 = allMediaFragment10.getActivity();
                    Intrinsics.checkNotNull(activity6);
                    ImageVideoActivity imageVideoActivity2 = (ImageVideoActivity) activity6;
                    ImageView imageView3 = imageVideoActivity2.gridImage;
                    if (imageView3 != null) {
                        imageView3.setVisibility(View.GONE);
                    }
                    ImageView imageView4 = imageVideoActivity2.editImage;
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.GONE);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Rescans only when the returned Intent carries isupdate=true; request and result codes are
     * ignored. The pager fragment at index 1, if present, must be a FolderFragment2 and is told to
     * reload its files too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null && intent.getBooleanExtra("isupdate", false)) {
            loadMedia();
            Activity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            if (activity instanceof ImageVideoActivity) {
                Activity activity2 = getActivity();
                Intrinsics.checkNotNull(activity2);
                MediaPagerAdapter mediaPagerAdapter = ((ImageVideoActivity) activity2).pagerAdapter;
                Intrinsics.checkNotNull(mediaPagerAdapter);
                Fragment fragment = mediaPagerAdapter.fragmentAt(1);
                if (fragment != null) {
                    ((FolderFragment2) fragment).loadFiles();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_all, viewGroup, false);
    }

    /**
     * Toggles the clicked item's path in the host's selectedPaths, refreshes the count text and
     * the select-all icon, calls updateButtonStates and leaves the adapter in select mode. Only a
     * click while the adapter's selectMode is false locks paging and swaps the main header for the
     * delete header and bar.
     */
    @Override
    public void onItemClick(Integer num) {
        VideoHideAdapter videoHideAdapter = this.mediaAdapter;
        // mediaAdapter must be set, since a null adapter leaves bool null and the check throws.
        Boolean bool = videoHideAdapter != null ? videoHideAdapter.selectMode : null;
        Intrinsics.checkNotNull(bool);
        if (!bool) {
            Activity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            if (activity instanceof ImageVideoActivity) {
                Activity activity2 = getActivity();
                Intrinsics.checkNotNull(activity2);
                ImageVideoActivity imageVideoActivity = (ImageVideoActivity) activity2;
                MyViewPager myViewPager = imageVideoActivity.viewPager;
                Intrinsics.checkNotNull(myViewPager);
                myViewPager.setPagingEnabled(false);
                ViewGroup viewGroup = imageVideoActivity.floatingMenu;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                }
                LinearLayout linearLayout = imageVideoActivity.deleteHeaderLayout;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
                LinearLayout linearLayout2 = imageVideoActivity.deleteViewsLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(View.VISIBLE);
                }
                LinearLayout linearLayout3 = imageVideoActivity.mainHeaderLayout;
                if (linearLayout3 != null) {
                    linearLayout3.setVisibility(View.INVISIBLE);
                }
            }
        }
        Activity activity3 = getActivity();
        Intrinsics.checkNotNull(activity3);
        if (activity3 instanceof ImageVideoActivity) {
            Activity activity4 = getActivity();
            Intrinsics.checkNotNull(activity4);
            ImageVideoActivity imageVideoActivity2 = (ImageVideoActivity) activity4;
            ArrayList<String> arrayList = imageVideoActivity2.selectedPaths;
            ArrayList<MediaItem2> arrayList2 = this.mediaList;
            Intrinsics.checkNotNull(num);
            // num is an adapter position into mediaList; paths are compared as text through
            // String.valueOf, so a second click on the same item removes it again.
            MediaItem2 mediaItem = arrayList2.get(num);
            Intrinsics.checkNotNull(mediaItem);
            if (arrayList.contains(String.valueOf(mediaItem.path))) {
                ArrayList<String> arrayList3 = imageVideoActivity2.selectedPaths;
                MediaItem2 mediaItem2 = this.mediaList.get(num);
                Intrinsics.checkNotNull(mediaItem2);
                arrayList3.remove(String.valueOf(mediaItem2.path));
            } else {
                ArrayList<String> arrayList4 = imageVideoActivity2.selectedPaths;
                MediaItem2 mediaItem3 = this.mediaList.get(num);
                Intrinsics.checkNotNull(mediaItem3);
                arrayList4.add(String.valueOf(mediaItem3.path));
            }
            TextView textView = imageVideoActivity2.selectDeleteText;
            if (textView != null) {
                // Shown as selected over total, so 3 of 10 items reads "3 / 10".
                textView.setText(ViewUtils.newBuilderWith("").append(imageVideoActivity2.selectedPaths.size()).append(" / ").append(this.mediaList.size()).toString());
            }
            // Selection is judged by count alone: the checked icon shows only when selectedPaths
            // has as many entries as mediaList.
            if (this.mediaList.size() == imageVideoActivity2.selectedPaths.size()) {
                ImageView imageView = imageVideoActivity2.deleteOptionImage;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.ic_checked);
                }
            } else {
                ImageView imageView2 = imageVideoActivity2.deleteOptionImage;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.ic_circle_unselected_track);
                }
            }
            imageVideoActivity2.updateButtonStates();
        }
        VideoHideAdapter videoHideAdapter2 = this.mediaAdapter;
        if (videoHideAdapter2 != null) {
            // Set on every click; the header setup above runs only while the adapter's selectMode
            // reads false.
            videoHideAdapter2.setSelectMode(true);
        }
    }

    @Override
    public void onFolderSelected(Integer num) {
    }

    @Override
    public void onVaultLoaded(ArrayList<MediaItem2> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
    }

    @Override
    public void onMediaLoaded(ArrayList<MediaBean> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
    }

    @Override
    public void onFolderPicked(String str, Integer num) {
    }

    @Override
    public void onItemLongClick(Integer num) {
    }

    /**
     * Binds the views, records the real display width, which getRealMetrics measures including
     * system bars, and then starts the first scan, so screenWidth is ready before any adapter is
     * built.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        this.noVideoLayout = (LinearLayout) view.findViewById(R.id.noVideo);
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "activity!!.windowManager");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getRealMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        loadMedia();
    }

}
