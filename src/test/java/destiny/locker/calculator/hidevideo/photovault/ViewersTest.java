/*
 * Robolectric tests that drive each viewer through its real layouts. They write files under the
 * emulated external storage, build the activity with the extras it reads, click views, then run
 * the main looper and assert on views, files, activity results and shared preferences. setUp
 * empties the shared folders and the vault folders before each test and makes AsyncTask bodies run
 * inline; tearDown undoes that. The device-video tests register MediaRows as the MediaStore
 * provider and fill it through addVideo, so the video section reads rows from an in-memory SQLite
 * table. The helpers at the end build items and viewers and lay out lists to reach their rows and
 * tabs.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageShowActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SubVideoActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.encaptulation.BucketBean;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoPActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoShowActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.videoplayer.PlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AllMediaFragment;
import unnamed.FolderFragment;
import unnamed.MediaItem2;
import unnamed.NativeAdOwner;
import unnamed.RecentFragment;
import unnamed.VaultCrypto;

/**
 * Viewers and players: the gallery image preview, the ExoPlayer screen, the vault item viewer
 * (swipe, details, unhide) and the device-video section with its three tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    private Application app;
    /**
     * Root of the emulated external storage; every test file is created under it.
     */
    private File sd;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sd = Environment.getExternalStorageDirectory();
        // Shared storage outlives a test: start each without the folders the tests fill.
        for (String dir : new String[]{".calculator_locker_dont_delete_me", "Videos", "Movies", "DCIM"}) {
            // deleteTree does nothing on a folder that is not there, so a first run works as well.
            deleteTree(new File(sd, dir));
        }
        // The vault's folders are taken once, at the first use of their class.
        deleteTree(new File(VideoActivity.Companion.getHiddenDir()));
        deleteTree(new File(VideoActivity.Companion.getTempDir()));
        // Unhide restores into this folder, so it has to start empty for the restored-file checks
        // to mean anything.
        deleteTree(new File(FolderActivity.Companion.getGalleryVideosDir()));
        // AsyncTask bodies run at execute(); their onPostExecute waits for the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    @After
    public void tearDown() {
        // Puts the default AsyncTask executor back so the inline override does not reach later
        // tests.
        ShadowPausedAsyncTask.reset();
    }

    // ---- gallery image preview

    @Test
    public void imageShowActivityShowsTheImageAndItsDetails() throws IOException {
        // 2048 zero bytes, so the panel shows 2048 / 1024 = "2.00 KB".
        File image = write(new File(sd, "DCIM/cat.jpg"), new byte[2048]);
        ImageShowActivity activity = Robolectric.buildActivity(ImageShowActivity.class,
                new Intent(app, ImageShowActivity.class).putExtra("imagepath", image.getPath())).setup().get();
        // Lets work posted during setup run before the info click.
        idle();

        activity.findViewById(R.id.img_info).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_details).getVisibility());
        assertEquals("cat.jpg", text(activity, R.id.txt_name));
        assertEquals(image.getParent(), text(activity, R.id.txt_path));
        assertEquals("2.00 KB", text(activity, R.id.txt_size));
        // The type is the extension in upper case: cat.jpg gives JPG.
        assertEquals("JPG", text(activity, R.id.txt_type));
        // Back first closes the panel, then leaves.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.linear_details).getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }

    // ---- ExoPlayer screen

    @Test
    public void playerActivityPlaysTheVideoPathWithExoPlayer() throws IOException {
        // The 64 zero bytes are never decoded; the test checks only the media item,
        // play-when-ready and the title.
        File video = write(new File(sd, "Movies/trip.mp4"), new byte[64]);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class).putExtra("VideoPath", video.getPath())).setup().get();

        assertNotNull(activity.player);
        assertEquals(Uri.fromFile(video), activity.player.getCurrentMediaItem().playbackProperties.uri);
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals("trip.mp4", text(activity, R.id.txt_title));
        assertEquals(activity.player, activity.playerView.getPlayer());
    }

    @Test
    public void playerActivityWithoutAPathFinishesAtOnce() {
        // No VideoPath extra at all.
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class)).setup().get();

        assertTrue(activity.isFinishing());
        assertNull(activity.player);
    }

    @Test
    public void playerTitleBarFadesAwayComesBackOnTapAndPlaybackStopsInBackground() throws IOException {
        File video = write(new File(sd, "Movies/trip.mp4"), new byte[64]);
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                new Intent(app, PlayerActivity.class).putExtra("VideoPath", video.getPath())).setup();
        PlayerActivity activity = controller.get();
        View bar = activity.findViewById(R.id.lin_top);

        // Advances the clock one second past HIDE_DELAY_MS, so the delayed hide has run when
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayerActivity.HIDE_DELAY_MS + 1000));
        assertEquals(View.GONE, bar.getVisibility());

        // A tap brings the bar back fully opaque, which the alpha check confirms.
        activity.playerView.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(1f, bar.getAlpha(), 0f);

        // Pausing stops playback; stop and destroy then release the player and null the field.
        controller.pause();
        assertFalse(activity.player.getPlayWhenReady());
        controller.stop().destroy();
        assertNull(activity.player);
    }

    // ---- vault item viewer

    @Test
    public void tapOnAVaultVideoOpensTheViewerAndUnhideRestoresIt() throws IOException {
        byte[] clip = "clip-bytes".getBytes();
        // Stored encrypted under a .swf name, as the vault keeps its files.
        File hidden = write(new File(VideoActivity.Companion.getHiddenDir(), "Trips/clip.swf"), VaultCrypto.encrypt(clip));
        VideoActivity vault = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // The list loads its items from disk through posted work, so the looper runs before a row
        // is looked up.
        idle();

        RecyclerView list = vault.findViewById(R.id.recycler_views);
        row(list, 0).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoShowActivity.class.getName(), opened.getComponent().getClassName());
        // The viewer receives its items as a serializable ArrayList of MediaItem2 under
        // "DataGathering".
        ArrayList<?> items = (ArrayList<?>) opened.getSerializableExtra("DataGathering");
        assertEquals(hidden.getPath(), ((MediaItem2) items.get(0)).path);

        // The captured intent is reused to build the viewer, as the system would.
        ActivityController<VideoShowActivity> controller = Robolectric.buildActivity(VideoShowActivity.class, opened).setup();
        VideoShowActivity viewer = controller.get();
        assertEquals(1, viewer.viewPager.getAdapter().getCount());
        viewer.findViewById(R.id.edit_unhide).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // txt_grant is the confirm button of the unhide dialog.
        dialog.findViewById(R.id.txt_grant).performClick();
        idle();

        // Unhide restores the file under its base name with .mp4 and decrypts it, so the bytes
        // match the original clip.
        File restored = new File(FolderActivity.Companion.getGalleryVideosDir(), "clip.mp4");
        assertTrue(restored.exists());
        assertEquals("clip-bytes", new String(Files.readAllBytes(restored.toPath())));
        assertFalse(hidden.exists());
        // The only item is gone, so the viewer closes and tells the list to reload.
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }

    @Test
    public void theMixedVaultReloadsWhenTheViewerClosesAfterDeletingItsLastItem() throws IOException {
        write(new File(AllMediaFragment.HIDDEN_ROOT_PATH, "Default/clip.swf"), VaultCrypto.encrypt("clip".getBytes()));
        ImageVideoActivity vault = Robolectric.buildActivity(ImageVideoActivity.class).setup().get();
        idle();
        // Page 0 of the pager is the all-media tab.
        AllMediaFragment all = (AllMediaFragment) vault.pagerAdapter.fragmentAt(0);
        assertEquals(1, all.mediaList.size());

        row(all.getView().findViewById(R.id.recycler_view), 0).performClick();
        // The vault opens the viewer for a result, so the intent is taken from the vault's own
        // shadow.
        Intent opened = shadowOf(vault).getNextStartedActivityForResult().intent;
        VideoShowActivity viewer = Robolectric.buildActivity(VideoShowActivity.class, opened).setup().get();
        viewer.findViewById(R.id.edit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_grant).performClick();
        idle();
        assertTrue(viewer.isFinishing());

        // Hands the viewer's result back to the vault, as the system does after the viewer
        // finishes; the vault then reloads and finds nothing left.
        shadowOf(vault).receiveResult(opened, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        idle();
        assertEquals(0, all.mediaList.size());
    }

    @Test
    public void swipingTheViewerShowsTheDetailsOfThePageInView() {
        // A video item with a duration and a photo item whose duration is null.
        VideoShowActivity viewer = viewer(item("a/holiday.swf", "cache/holiday.mp4", "1.2MB", "0:12"),
                item("a/portrait.bin", "cache/portrait.jpg", "80.0KB", null));

        viewer.viewPager.setCurrentItem(1);
        viewer.findViewById(R.id.img_info).performClick();

        assertEquals(View.VISIBLE, viewer.findViewById(R.id.linear_details).getVisibility());
        // The name drops the extension: portrait.bin is shown as "portrait".
        assertEquals("portrait", text(viewer, R.id.txt_name));
        assertEquals("80.0KB", text(viewer, R.id.txt_size));
        // The type follows the preview copy, so portrait.jpg gives JPG and holiday.mp4 gives Mp4,
        // not the hidden .bin or .swf.
        assertEquals("JPG", text(viewer, R.id.txt_type));
        // A null duration hides the duration row.
        assertEquals(View.GONE, viewer.findViewById(R.id.line_duration).getVisibility());

        viewer.viewPager.setCurrentItem(0);
        viewer.findViewById(R.id.img_info).performClick();
        assertEquals("holiday", text(viewer, R.id.txt_name));
        assertEquals("Mp4", text(viewer, R.id.txt_type));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.line_duration).getVisibility());
    }

    @Test
    public void aHiddenVideoPagePlaysItsPreviewCopyAPhotoPageHasNoPlayButton() {
        VideoShowActivity viewer = viewer(item("a/holiday.swf", "cache/holiday.mp4", "1.2MB", "0:12"),
                item("a/portrait.bin", "cache/portrait.jpg", "80.0KB", null));
        // Two pages fit inside ViewPager's default offscreen limit of one, so both are present as
        // children.
        View videoPage = viewer.viewPager.getChildAt(0);
        View photoPage = viewer.viewPager.getChildAt(1);

        assertEquals(View.GONE, photoPage.findViewById(R.id.img_play).getVisibility());
        videoPage.findViewById(R.id.img_play).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the preview copy, not the encrypted hidden file.
        assertEquals("cache/holiday.mp4", play.getStringExtra("VideoPath"));
    }

    @Test
    public void deletingFromTheViewerMovesTheFileToTheRecycleBinAndStaysOnTheNeighbour() throws IOException {
        // The contents do not matter here; only file moves are checked.
        File first = write(new File(VideoActivity.Companion.getHiddenDir(), "Trips/one.swf"), new byte[4]);
        File second = write(new File(VideoActivity.Companion.getHiddenDir(), "Trips/two.swf"), new byte[4]);
        VideoShowActivity viewer = viewer(item(first.getPath(), "c/one.mp4", "1KB", "0:01"),
                item(second.getPath(), "c/two.mp4", "1KB", "0:01"));
        viewer.viewPager.setCurrentItem(1);

        viewer.findViewById(R.id.edit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_grant).performClick();
        idle();

        assertFalse(second.exists());
        // Deleting moves the hidden file into the temp folder under the same name.
        assertTrue(new File(VideoActivity.Companion.getTempDir(), "two.swf").exists());
        assertEquals(1, viewer.videos.size());
        assertEquals(first.getPath(), viewer.videos.get(0).path);
        // One item is left, so the viewer stays open on it, unlike the unhide test where the last
        // item closes it.
        assertFalse(viewer.isFinishing());
        // Back reports the change to the list.
        viewer.findViewById(R.id.img_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        assertTrue(shadowOf(viewer).getResultIntent().getBooleanExtra("isupdate", false));
    }

    @Test
    public void movingAHiddenItemPutsItInThePickedVaultFolder() throws IOException {
        File clip = write(new File(VideoActivity.Companion.getHiddenDir(), "Trips/clip.swf"), new byte[4]);
        // An empty Family folder, so the move sheet has a target besides Trips.
        new File(VideoActivity.Companion.getHiddenDir(), "Family").mkdirs();
        VideoShowActivity viewer = viewer(item(clip.getPath(), "c/clip.mp4", "1KB", "0:01"));

        viewer.findViewById(R.id.edit_move).performClick();
        // Lets the folder sheet, added under the tag "folder_display", attach and build its list.
        idle();
        Fragment sheet = viewer.getSupportFragmentManager().findFragmentByTag("folder_display");
        RecyclerView folders = sheet.getView().findViewById(R.id.recyclerview_main_folder);
        // The folder order is not fixed, so rows are matched by name. Each row() call lays out the
        // list, and any row below 1920 px fails its lookup.
        for (int i = 0; i < folders.getAdapter().getItemCount(); i++) {
            View folder = row(folders, i);
            if (((TextView) folder.findViewById(R.id.txt_folder_name)).getText().toString().equals("Family")) {
                folder.performClick();
            }
        }
        idle();

        File moved = new File(VideoActivity.Companion.getHiddenDir(), "Family/clip.swf");
        assertTrue(moved.exists());
        assertFalse(clip.exists());
        // Compared as absolute paths, so relative and absolute forms of the same file still match.
        assertEquals(moved.getAbsolutePath(), new File(viewer.videos.get(0).path).getAbsolutePath());
        assertTrue(viewer.isUpdated);
    }

    @Test
    public void renamingAHiddenItemChangesOnlyItsFileName() throws IOException {
        File clip = write(new File(VideoActivity.Companion.getHiddenDir(), "clips/clip.swf"), new byte[4]);
        VideoShowActivity viewer = viewer(item(clip.getPath(), "c/clip.mp4", "1KB", "0:01"));

        viewer.findViewById(R.id.edit_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens with the name without its extension.
        assertEquals("clip", ((TextView) dialog.findViewById(R.id.edit_text)).getText().toString());
        ((TextView) dialog.findViewById(R.id.edit_text)).setText("beach");
        dialog.findViewById(R.id.txt_ok).performClick();

        // Only the base name changes; the folder and the .swf extension stay.
        File renamed = new File(VideoActivity.Companion.getHiddenDir(), "clips/beach.swf");
        assertTrue(renamed.exists());
        assertFalse(clip.exists());
        assertEquals(renamed.getAbsolutePath(), viewer.videos.get(0).path);
        assertFalse(dialog.isShowing());
        assertTrue(viewer.isUpdated);
    }

    @Test
    public void renameRefusesAnEmptyNameAndOneThatIsTaken() throws IOException {
        File clip = write(new File(VideoActivity.Companion.getHiddenDir(), "Trips/clip.swf"), new byte[4]);
        write(new File(VideoActivity.Companion.getHiddenDir(), "Trips/beach.swf"), new byte[4]);
        VideoShowActivity viewer = viewer(item(clip.getPath(), "c/clip.mp4", "1KB", "0:01"));
        viewer.findViewById(R.id.edit_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.edit_text);

        // A name made only of spaces is refused as empty.
        name.setText("  ");
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals("Please Enter File Name", ShadowToast.getTextOfLatestToast());
        name.setText("beach");
        // beach.swf already exists in Trips, so this name is refused as taken.
        dialog.findViewById(R.id.txt_ok).performClick();
        assertEquals("Same file name already existed", ShadowToast.getTextOfLatestToast());

        assertTrue(clip.exists());
        assertEquals(clip.getPath(), viewer.videos.get(0).path);
        // After both refusals the dialog stays open and the file is untouched.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    // ---- device video section

    @Test
    public void videoSectionListsDeviceVideosTheirFoldersAndRecentOnes() throws IOException {
        // A fresh provider with an empty database and denied reset.
        MediaRows.install();
        File beach = write(new File(sd, "Movies/beach.mp4"), new byte[10]);
        File party = write(new File(sd, "DCIM/Camera/party.mp4"), new byte[10]);
        addVideo(beach, "Movies", 65000);
        addVideo(party, "Camera", 5000);
        // gone.mp4 is recorded in the history but never written to disk.
        recordHistory(party, new File(sd, "gone.mp4"));

        VideoPActivity activity = Robolectric.buildActivity(VideoPActivity.class).setup().get();
        idle();

        assertEquals(3, activity.tabLayout.getTabCount());
        NativeAdOwner videos = fragment(activity, NativeAdOwner.class);
        // One row per inserted video, and one folder per bucket name: Movies and Camera.
        assertEquals(2, videos.getVideoList().size());
        FolderFragment folders = fragment(activity, FolderFragment.class);
        assertEquals(2, folders.items.size());
        RecentFragment recent = fragment(activity, RecentFragment.class);
        RecyclerView recentList = recent.getView().findViewById(R.id.view_video);
        // The missing file is dropped from the history and from the list.
        assertEquals(1, recentList.getAdapter().getItemCount());
        assertFalse(app.getSharedPreferences("Video_History", 0).getString("history_found", "").contains("gone.mp4"));
    }

    @Test
    public void aFolderOpensWithOnlyItsOwnVideos() throws IOException {
        MediaRows.install();
        File beach = write(new File(sd, "Movies/beach.mp4"), new byte[10]);
        File party = write(new File(sd, "DCIM/Camera/party.mp4"), new byte[10]);
        addVideo(beach, "Movies", 65000);
        addVideo(party, "Camera", 5000);
        // A zero-length clip is left out, as on the VIDEOS tab.
        addVideo(write(new File(sd, "DCIM/Camera/empty.mp4"), new byte[10]), "Camera", 0);
        VideoPActivity activity = Robolectric.buildActivity(VideoPActivity.class).setup().get();
        idle();
        FolderFragment folders = fragment(activity, FolderFragment.class);
        // The folder order is not fixed, so the index of Camera is looked up.
        int camera = ((BucketBean) folders.items.get(0)).name.equals("Camera") ? 0 : 1;

        row(folders.getView().findViewById(R.id.view_folder), camera).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SubVideoActivity.class.getName(), opened.getComponent().getClassName());
        SubVideoActivity folder = Robolectric.buildActivity(SubVideoActivity.class, opened).setup().get();
        idle();

        assertEquals("Camera", text(folder, R.id.txt_title));
        assertEquals(1, folder.getVideos().size());
        // Only party.mp4 is listed; the zero-duration empty.mp4 in the same bucket is not.
        assertEquals(party.getPath(), folder.getVideos().get(0).path);
    }

    @Test
    public void tappingADeviceVideoRecordsItInHistoryAndOpensThePlayer() throws IOException {
        MediaRows.install();
        File beach = write(new File(sd, "Movies/beach.mp4"), new byte[10]);
        addVideo(beach, "Movies", 65000);
        VideoPActivity activity = Robolectric.buildActivity(VideoPActivity.class).setup().get();
        idle();
        NativeAdOwner videos = fragment(activity, NativeAdOwner.class);

        row(videos.getRecyclerView(), 0).findViewById(R.id.relative_vvvv).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        // The click may start the player directly or start a screen that carries it in
        // EXTRA_INTENT; both are accepted.
        Intent play = started.getComponent().getClassName().equals(PlayerActivity.class.getName())
                ? started : (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(beach.getPath(), play.getStringExtra("VideoPath"));
        assertTrue(app.getSharedPreferences("Video_History", 0).getString("history_found", "").contains("beach.mp4"));
    }

    @Test
    public void theViewsIconSwitchesEachVideoTabBetweenListAndGrid() throws IOException {
        MediaRows.install();
        File beach = write(new File(sd, "Movies/beach.mp4"), new byte[10]);
        addVideo(beach, "Movies", 65000);
        // Gives the recent tab one row, so both tabs have a list to switch.
        recordHistory(beach);
        VideoPActivity activity = Robolectric.buildActivity(VideoPActivity.class).setup().get();
        idle();

        for (Fragment tab : new Fragment[]{fragment(activity, NativeAdOwner.class), fragment(activity, RecentFragment.class)}) {
            RecyclerView list = tab.getView().findViewById(R.id.view_video);
            // Span 1 is the list and span 2 is the grid; each click on img_views toggles between
            // them.
            assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            tab.getView().findViewById(R.id.img_views).performClick();
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            tab.getView().findViewById(R.id.img_views).performClick();
            assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        }
    }

    @Test
    public void theDotsOfADeviceVideoShowItsDetails() throws IOException {
        MediaRows.install();
        // 3 * 1024 bytes, shown as "3.0KB".
        File beach = write(new File(sd, "Movies/beach.mp4"), new byte[3 * 1024]);
        addVideo(beach, "Movies", 65000);
        VideoPActivity activity = Robolectric.buildActivity(VideoPActivity.class).setup().get();
        idle();
        NativeAdOwner videos = fragment(activity, NativeAdOwner.class);

        row(videos.getRecyclerView(), 0).findViewById(R.id.img_play_dot).performClick();

        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals(beach.getPath(), ((TextView) details.findViewById(R.id.txt_path)).getText().toString());
        assertEquals("Movies", ((TextView) details.findViewById(R.id.txt_name)).getText().toString());
        // addVideo sets no width or height, so the dialog shows MediaRows' defaults: height 480 as
        // the format and width 640 as the length.
        assertEquals("480px", ((TextView) details.findViewById(R.id.txt_format)).getText().toString());
        assertEquals("640px", ((TextView) details.findViewById(R.id.txt_length)).getText().toString());
        assertEquals("3.0KB", ((TextView) details.findViewById(R.id.txt_size)).getText().toString());
        details.findViewById(R.id.txt_ok).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    public void videoSectionWithNoDeviceVideosShowsTheEmptyNotes() {
        MediaRows.install();
        VideoPActivity activity = Robolectric.buildActivity(VideoPActivity.class).setup().get();
        idle();

        NativeAdOwner videos = fragment(activity, NativeAdOwner.class);
        assertEquals(View.VISIBLE, videos.getView().findViewById(R.id.lin_noVideo).getVisibility());
        FolderFragment folders = fragment(activity, FolderFragment.class);
        assertEquals(View.VISIBLE, folders.getView().findViewById(R.id.lin_noVideo).getVisibility());
        RecentFragment recent = fragment(activity, RecentFragment.class);
        assertEquals(View.VISIBLE, recent.getView().findViewById(R.id.lin_noVideo).getVisibility());
    }

    // ---- helpers

    private static void idle() {
        // Runs every task due at the current simulated time without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void deleteTree(File file) {
        // listFiles returns null for a plain file or a missing path, so the same call serves both
        // cases.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        // Children go first because a directory only deletes once it is empty; a failed delete is
        // ignored.
        file.delete();
    }

    private static File write(File file, byte[] bytes) throws IOException {
        // Creates any missing folders, and an existing file is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    private static MediaItem2 item(String path, String preview, String size, String duration) {
        MediaItem2 item = new MediaItem2();
        item.path = path;
        item.previewPath = preview;
        // The name comes from the last path segment, for example "a/holiday.swf" gives
        // "holiday.swf".
        item.fileName = new File(path).getName();
        item.size = size;
        item.duration = duration;
        return item;
    }

    private VideoShowActivity viewer(MediaItem2... items) {
        ArrayList<MediaItem2> list = new ArrayList<>();
        for (MediaItem2 item : items) {
            list.add(item);
        }
        // datapos 0 opens the viewer on the first item.
        Intent intent = new Intent(app, VideoShowActivity.class).putExtra("DataGathering", list).putExtra("datapos", 0);
        VideoShowActivity viewer = Robolectric.buildActivity(VideoShowActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    /** The row at position, laid out as the screen would show it. */
    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 1080 x 1920, so the rows in view are bound;
        // without a layout no holder would be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position outside the laid-out area has no holder and fails here.
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static <T extends Fragment> T fragment(VideoPActivity activity, Class<T> type) {
        // Returns the first fragment of the requested type among those the activity's manager
        // holds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    private void addVideo(File file, String bucket, long durationMs) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.DATA, file.getPath());
        // The title is the file name without ".mp4", for example beach.mp4 gives beach.
        v.put(MediaStore.Video.Media.TITLE, file.getName().replace(".mp4", ""));
        v.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        v.put(MediaStore.Video.Media.DURATION, durationMs);
        v.put(MediaStore.Video.Media.SIZE, file.length());
        // The bucket id is the hash of the bucket name, so rows with the same name, such as two
        // Camera rows, share one id and are grouped.
        v.put(MediaStore.Video.Media.BUCKET_ID, String.valueOf(bucket.hashCode()));
        v.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucket);
        v.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
        // Reaches MediaRows, since install registered it under MediaStore.AUTHORITY.
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** Video_History as MediaAdapter writes it: a JSON list of MediaBean, oldest first. */
    private void recordHistory(File... files) {
        StringBuilder json = new StringBuilder("[");
        for (File f : files) {
            // A comma goes before every entry except the first. For example, two files give
            // [{...},{...}].
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"path\":\"").append(f.getPath()).append("\",\"title\":\"").append(f.getName())
                    .append("\",\"duration\":\"00:05\"}");
        }
        // commit writes at once, so the activity reads the history as soon as it starts.
        app.getSharedPreferences("Video_History", 0).edit().putString("history_found", json.append(']').toString()).commit();
    }

    /**
     * The device's media store for these tests: MediaStore video and audio rows kept in SQLite
     * tables, queried with the caller's projection, selection and order.
     */
    public static class MediaRows extends ContentProvider {
        /** When set, queries fail as they do without the storage permission. */
        static boolean denied;
        /**
         * In-memory database owned by this provider instance; a new install starts from empty
         * tables.
         */
        private SQLiteDatabase db;

        static void install() {
            denied = false;
            // Creates the provider, runs onCreate and registers it for the media authority.
            Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        }

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The column names are the MediaStore column names, so callers' projections and
            // selections resolve. Width and height default to 640 and 480.
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT,"
                    + " duration INTEGER, _size INTEGER, width INTEGER DEFAULT 640, height INTEGER DEFAULT 480,"
                    + " bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER DEFAULT 0,"
                    + " date_modified INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, track INTEGER DEFAULT 0,"
                    + " year INTEGER DEFAULT 0, duration INTEGER, _data TEXT, date_modified INTEGER DEFAULT 0,"
                    + " album_id INTEGER DEFAULT 0, album TEXT, artist_id INTEGER DEFAULT 0, artist TEXT,"
                    + " is_music INTEGER DEFAULT 1, title_key TEXT)");
            return true;
        }

        private static String table(Uri uri) {
            // Any URI with an "audio" path segment reads the audio table, and all others the video
            // table. For example, .../audio/media gives audio and .../video/media gives video.
            return uri.getPathSegments().contains("audio") ? "audio" : "video";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (denied) {
                throw new SecurityException("Permission Denial: reading " + uri);
            }
            // The caller's projection, selection, arguments and order are passed straight to
            // SQLite, with no grouping.
            return db.query(table(uri), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the URI; a failed SQLite insert returns -1, which then
            // ends the URI.
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete(table(uri), selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update(table(uri), values, selection, args);
        }
    }
}
