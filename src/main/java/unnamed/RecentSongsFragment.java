/*
 * A bottom-sheet fragment that lists songs from the device's MediaStore audio table. onCreateView
 * inflates the layout and starts a LoadSongsTask. That task's background query turns each cursor
 * row into a Song, and its onPostExecute, on the main thread, either installs a SongAdapter or
 * shows the empty text. onViewCreated waits for layout to expand the sheet, set its peek height
 * from the navigation bar and dismiss it when it collapses. onDestroyView cancels a pending load.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.Song;

import java.util.ArrayList;
import java.util.List;

public final class RecentSongsFragment extends BaseBottomSheetFragment {
    /**
     * Set in onCreateView; it gets its adapter only when the load returns at least one song.
     */
    public RecyclerView songList;
    /**
     * Shown only when the load returns no songs.
     */
    public TextView emptyView;
    /**
     * Replaced by a new adapter each time a non-empty load completes.
     */
    public SongAdapter adapter;
    /**
     * Held so onDestroyView can cancel it. It is null before onCreateView and after onDestroyView.
     */
    private LoadSongsTask loadTask;

    @Override
    public int getTheme() {
        // The dialog fragment applies this style when it builds its dialog.
        return destiny.locker.calculator.hidevideo.photovault.R.style.BottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View root = inflater.inflate(destiny.locker.calculator.hidevideo.photovault.R.layout.recent_all_song, container, false);
        this.songList = root.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.recycler_view);
        TextView shorts = root.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_shorts);
        this.emptyView = root.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.txt_empty);
        ConstraintLayout layout = root.findViewById(destiny.locker.calculator.hidevideo.photovault.R.id.img_listing);

        RecyclerView recyclerView = this.songList;
        Intrinsics.checkNotNull(recyclerView);
        // Rows are laid out in a vertical list; the adapter is attached later, in onPostExecute.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.loadTask = new LoadSongsTask();
        // The query runs off the main thread; its result comes back in onPostExecute on the main
        // thread.
        this.loadTask.execute(new Void[0]);
        return root;
    }

    @Override
    public void onDestroyView() {
        if (this.loadTask != null) {
            // cancel(false) lets a running query finish but keeps onPostExecute from being called,
            // so a late result never reaches views that are being torn down.
            this.loadTask.cancel(false);
            this.loadTask = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewTreeObserver observer = view.getViewTreeObserver();
        // The listener stays registered, so this body runs on each global layout pass, not only
        // the first.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                BottomSheetDialog dialog = (BottomSheetDialog) RecentSongsFragment.this.getDialog();
                Intrinsics.checkNotNull(dialog);
                // The dialog's bottom-sheet container is found by its design_bottom_sheet id and
                // cast to FrameLayout so BottomSheetBehavior.from can attach to it.
                View layout = dialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
                Intrinsics.checkNotNull(layout);
                BottomSheetBehavior behaviorSheet = BottomSheetBehavior.from((FrameLayout) layout);
                Intrinsics.checkNotNullExpressionValue(behaviorSheet, "BottomSheetBehavior.from(bottomSheet!!)");
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full
                // height.
                behaviorSheet.setState(3);
                final Activity activity = RecentSongsFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                Intrinsics.checkNotNullParameter(activity, "activity");
                // The system dimension navigation_bar_height is looked up by name. An identifier
                // of 0 means it was not found, which leaves the height at 0.
                int identifier = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                int navigationBarHeight = 0;
                if (identifier > 0) {
                    Resources resources = activity.getResources();
                    navigationBarHeight = resources.getDimensionPixelSize(identifier);
                }


                WindowManager windowManager = activity.getWindowManager();
                Intrinsics.checkNotNullExpressionValue(windowManager, "activity.windowManager");
                Intrinsics.checkNotNullParameter(windowManager, "windowManager");
                Display display = windowManager.getDefaultDisplay();
                int heightPixels;
                int widthPixels;
                Display display2 = display;
                int height = 0;

                // realDisplayMetrics comes from ViewUtils, while getMetrics fills in the size the
                // app can use. The check below keeps the bar height only when one of the two
                // differences is positive.
                DisplayMetrics realDisplayMetrics = ViewUtils.getRealDisplayMetrics(display2);
                heightPixels = realDisplayMetrics.heightPixels;
                widthPixels = realDisplayMetrics.widthPixels;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display2.getMetrics(displayMetrics);
                height = displayMetrics.heightPixels;
                // width holds a width difference, not a width. With real 1080x2400 and usable
                // 1080x2274, width is 0 and the height difference is 126, so the bar height is
                // kept. If both differences are 0, it is set to 0.
                int width = widthPixels - displayMetrics.widthPixels;

                // No navigation bar when the real size does not exceed the usable size
                if (width <= 0 && heightPixels - height <= 0) {
                    navigationBarHeight = 0;
                }

                // The collapsed sheet peeks by the navigation bar height, or by 0 when no bar
                // takes space.
                behaviorSheet.setPeekHeight(navigationBarHeight);
                // With hiding off, collapsed is the lowest state a drag can reach, and the
                // callback below turns that state into a dismiss.
                behaviorSheet.setHideable(false);

                BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View view, int newState) {
                        Intrinsics.checkNotNullParameter(view, "bottomSheet");
                        // State 4 is BottomSheetBehavior.STATE_COLLAPSED; reaching it dismisses
                        // the fragment.
                        if (newState == 4) {
                            RecentSongsFragment fragment = RecentSongsFragment.this;
                            fragment.dismiss();
                        }
                    }

                    @Override
                    public void onSlide(View view, float slideOffset) {
                        Intrinsics.checkNotNullParameter(view, "bottomSheet");
                    }
                };
                // setBottomSheetCallback replaces any callback set on an earlier layout pass
                // instead of adding another.
                behaviorSheet.setBottomSheetCallback(callback);
            }
        });
    }

    public final class LoadSongsTask extends AsyncTask {
        /**
         * Keeps only rows flagged as music that have a non-empty title.
         */
        public final String selection = "is_music=1 AND title != ''";
        /**
         * Order matters: doInBackground reads columns by index 0 to 10 in exactly this order.
         * Adding or moving a column means changing those indices too.
         */
        public final String[] projection = {"_id", "title", "track", "year", "duration", "_data", "date_modified", "album_id", "album", "artist_id", "artist"};

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] voids) {
            Intrinsics.checkNotNullParameter((Void[]) voids, "voids");
            // getActivity() is read on the background thread; checkNotNull throws if the fragment
            // has been detached by then.
            Context context = RecentSongsFragment.this.getActivity();
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNullExpressionValue(context, "activity!!");
            ArrayList list = new ArrayList();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(context, "context");

            Cursor cursor = null;
            String selection = this.selection;
            String[] projection = this.projection;

            try {
                // Rows are sorted by title_key. A SecurityException, for example from a missing
                // storage permission, leaves cursor null, so the result is an empty list.
                cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, null, "title_key");
            } catch (SecurityException unused) {
            }

            // On an empty cursor moveToFirst returns false and no Song is built.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(0);
                    String title = cursor.getString(1);
                    int track = cursor.getInt(2);
                    int year = cursor.getInt(3);
                    long duration = cursor.getLong(4);
                    String data = cursor.getString(5);
                    long dateModified = cursor.getLong(6);
                    long albumId = cursor.getLong(7);
                    String album = cursor.getString(8);
                    long artistId = cursor.getLong(9);
                    String artist = cursor.getString(10);
                    list.add(new Song(id, title, track, year, duration, data, dateModified, albumId, album, artistId, artist));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                // The cursor is closed once every row has been copied into a Song.
                cursor.close();
            }

            return list;
        }

        @Override
        public void onPostExecute(Object paramList) {
            List<Object> paramList1;
            // The unchecked cast holds because doInBackground always returns an ArrayList.
            paramList1 = (List<Object>) paramList;
            Intrinsics.checkNotNullParameter(paramList1, "list");
            super.onPostExecute(paramList1);
            // A non-empty list gets a fresh adapter and hides the empty text; an empty list hides
            // the RecyclerView instead.
            if (paramList1.size() > 0) {

                FragmentActivity activity = RecentSongsFragment.this.getActivity();
                Intrinsics.checkNotNull(activity);

                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");

                SongItemListener listener = new SongItemListener();
                // A new listener and adapter are built on each non-empty load, and the adapter is
                // kept in the adapter field.
                RecentSongsFragment.this.adapter = new SongAdapter(activity, paramList1, listener);

                RecyclerView recyclerView = RecentSongsFragment.this.songList;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setAdapter(RecentSongsFragment.this.adapter);

                RecyclerView shownList = RecentSongsFragment.this.songList;
                Intrinsics.checkNotNull(shownList);
                shownList.setVisibility(View.VISIBLE);

                TextView emptyView = RecentSongsFragment.this.emptyView;
                Intrinsics.checkNotNull(emptyView);
                emptyView.setVisibility(View.GONE);
            } else {
                RecyclerView recyclerView = RecentSongsFragment.this.songList;
                Intrinsics.checkNotNull(recyclerView);
                recyclerView.setVisibility(View.GONE);

                TextView emptyView = RecentSongsFragment.this.emptyView;
                Intrinsics.checkNotNull(emptyView);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
