/*
 * Refreshes the file manager's list for the current folder. It first updates the breadcrumb, then
 * returns early when the new list looks unchanged and no refresh is forced. Otherwise it stores
 * the list on the activity, builds a fresh GalleryAdapter with an ItemClick handler, attaches it
 * with a linear layout manager and shows or hides the empty view. ItemClick routes each tap:
 * section titles and folders navigate, a chosen file goes back to the caller in content-picking or
 * ringtone-picking mode, and any other file is opened.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.R;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.extention.Breadcrumbs;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public final class FileListRefresher implements Runnable {
    /**
     * Activity whose items, recycler view, breadcrumbs and empty view are read and replaced by
     * run().
     */
    public final FileMangerActivity activity;
    /**
     * Used only as the context for the new LinearLayoutManager.
     */
    public final FileMangerActivity layoutContext;
    /**
     * When true, the adapter is rebuilt even if the list looks unchanged.
     */
    public final boolean forceUpdate;
    /**
     * New list of entries that replaces activity.items.
     */
    public final ArrayList files;

    @Override // java.lang.Runnable
    public final void run() {
        FileMangerActivity activity = this.activity;
        Breadcrumbs breadcrumbs = activity.breadcrumbs;
        if (breadcrumbs != null) {
            // The breadcrumb is updated before the early return, so the path display follows the
            // current folder even when the list is kept.
            breadcrumbs.setBreadcrumb(activity.currentPath);
        }
        // Nothing to rebuild when the list is unchanged and no refresh is forced.
        if (!this.forceUpdate && files.hashCode() == this.activity.items.hashCode() && this.activity.recyclerView != null && this.activity.recyclerView.getAdapter() != null) {
            // Unchanged means an equal hashCode, which ArrayList computes from its elements,
            // together with an adapter that is already attached. Without an adapter, the list is
            // always rebuilt.
            return;
        }
        FileMangerActivity activity1 = this.activity;
        activity1.items = files;
        RecyclerView recyclerView = activity1.recyclerView;
        // No adapter yet means first display, so the activity is prepared and the breadcrumb is
        // reset to its last path before the list is attached.
        if ((recyclerView != null ? recyclerView.getAdapter() : null) == null) {
            FileMangerActivity activity2 = this.activity;
            Breadcrumbs breadcrumbs1 = activity2.breadcrumbs;
            if (breadcrumbs1 != null) {
                ReplaceKt.prepareActivity(activity2);
                breadcrumbs1.setBreadcrumb(breadcrumbs1.lastPath);
            }
        }
        FileMangerActivity activity2 = this.activity;
        // A new adapter is created on every refresh from the list just stored, with ItemClick as
        // the tap handler.
        GalleryAdapter adapter = new GalleryAdapter(activity2, activity2.items, activity2, activity2.recyclerView, false, new ItemClick());
        RecyclerView recyclerView1 = this.activity.recyclerView;
        if (recyclerView1 != null) {
            recyclerView1.setAdapter(adapter);
        }
        ViewGroup recyclerView2 = this.activity.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.scheduleLayoutAnimation();
        }
        RecyclerView recyclerView3 = this.activity.recyclerView;
        if (recyclerView3 != null) {
            // A new LinearLayoutManager is set each time, after the adapter and the layout
            // animation.
            recyclerView3.setLayoutManager(new LinearLayoutManager(layoutContext));
        }
        FileMangerActivity activity3 = this.activity;
        ArrayList<ListItem> items = activity3.items;
        // The empty view is shown for a null or empty list and hidden otherwise.
        if (items != null) {
            if (items.size() > 0) {
                LinearLayout emptyView = this.activity.emptyView;
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                LinearLayout emptyView = this.activity.emptyView;
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            LinearLayout emptyView = activity3.emptyView;
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    // Click on a list entry: opens folders, hands a picked file back to the caller or opens it.
    final class ItemClick extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            Intrinsics.checkParameterIsNotNull(o, "it");
            // A safe cast: anything that is not a ListItem becomes null here, so the section-title
            // test is skipped for it.
            ListItem item = (ListItem) (!(o instanceof ListItem) ? null : o);
            if (item != null && item.isSectionTitle) {
                // Section titles navigate to their itemPath in the same way that folders do.
                FileMangerActivity.openPath(FileListRefresher.this.activity, ((ListItem) o).itemPath, false, 2);
            } else {
                FileMangerActivity activity = FileListRefresher.this.activity;
                FileDirItem fileItem = (FileDirItem) o;
                int noFlag = FileMangerActivity.NO_FLAG;
                Objects.requireNonNull(activity);
                if (fileItem.isDirectory) {
                    // Folders open in this browser rather than being returned or opened as files.
                    FileMangerActivity.openPath(activity, fileItem.path, false, 2);
                } else if (activity.isGetContent) {
                    String path = fileItem.path;
                    Intrinsics.checkParameterIsNotNull(path, "path");
                    Intent intent = new Intent();
                    intent.setDataAndType(ReplaceKt.getFileUri(activity, new File(path), "destiny.locker.calculator.hidevideo.photovault"), MimeUtils.getMimeType(path));
                    // The caller can read the returned URI.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else if (activity.isRingtonePicker) {
                    String path2 = fileItem.path;
                    Intrinsics.checkParameterIsNotNull(path2, "$this$isAudioFast");
                    String[] audioExtensions = {".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac"};
                    int length = audioExtensions.length;
                    int i = 0;
                    boolean isAudio = false;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        if (StringsKt.endsWith(path2, audioExtensions[i], true)) {
                            isAudio = true;
                            break;
                        }
                        i++;
                    }
                    if (isAudio) {
                        Intrinsics.checkParameterIsNotNull(path2, "path");
                        Uri uri = ReplaceKt.getFileUri(activity, new File(path2), "destiny.locker.calculator.hidevideo.photovault");
                        String mimeType = MimeUtils.getMimeType(path2);
                        Intent intent = new Intent();
                        intent.setDataAndType(uri, mimeType);
                        // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, and the -1 passed to
                        // setResult below is RESULT_OK.
                        intent.setFlags(1);
                        // The URI is also put in the ringtone picker's PICKED_URI extra, beside
                        // the intent data.
                        intent.putExtra("android.intent.extra.ringtone.PICKED_URI", uri);
                        activity.setResult(-1, intent);
                        activity.finish();
                    } else {
                        // A non-audio file keeps the picker open and shows a short toast.
                        ReplaceKt.toast(activity, R.string.select_audio_file, 0);
                    }
                } else {
                    // In normal browsing mode, the file is opened with the activity.
                    ReplaceKt.openFile(activity, fileItem.path, false);
                }
            }
            return Unit.INSTANCE;
        }

        public ItemClick() {
            // The arity 1 matches Function1, which takes one argument.
            super(1);
        }
    }

    public FileListRefresher(FileMangerActivity activity, FileMangerActivity activity1, boolean z, ArrayList list) {
        this.activity = activity;
        layoutContext = activity1;
        forceUpdate = z;
        files = list;
    }
}
