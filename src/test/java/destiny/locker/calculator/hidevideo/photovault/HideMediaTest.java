package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.GalleryActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageGalleryActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageVideoActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.RecyclerActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VideoGalleryActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AllMediaFragment;
import unnamed.FileByteIO;
import unnamed.MediaItem2;
import unnamed.VaultCrypto;

/**
 * Hiding and unhiding photos and videos, vault folders and the recycle bin, driven through the
 * vault screens as a user drives them; then the rules these rest on (the transform, the hidden
 * name, a missing or unwritable source).
 */
@RunWith(RobolectricTestRunner.class)
// The screens read their vault paths into static constants from the external storage directory,
// which Robolectric makes anew for each test. An extra (empty) instrumented package gives this class
// a sandbox of its own, so all those constants are first read together in setUp, whatever other
// test classes ran before.
@Config(instrumentedPackages = "hidemediatest.own.sandbox")
public class HideMediaTest {
    private static final byte[] PHOTO = "\u00ff\u00d8\u00ff photo bytes \u0000\u0001\u0002".getBytes();
    private static final byte[] VIDEO = "\u0000\u0000\u0000 ftypmp42 video bytes".getBytes();

    private File ext;
    private File vault;
    private File bin;
    private File videos;

    @Before
    public void setUp() {
        // The screens keep their paths in static constants; every screen must agree on one root.
        vault = new File(ImageActivity.Companion.getHIDDEN_IMAGE_DIR());
        assertEquals(vault, new File(VideoActivity.Companion.getHiddenDir()));
        assertEquals(vault, new File(FolderActivity.Companion.getHiddenDir()));
        assertEquals(vault, new File(RecyclerActivity.Companion.getHIDDEN_DIR()));
        assertEquals(vault, new File(AllMediaFragment.HIDDEN_ROOT_PATH));
        bin = new File(RecyclerActivity.Companion.getTEMP_DIR());
        assertEquals(bin, new File(ImageActivity.Companion.getTEMP_DIR()));
        videos = new File(ImageActivity.Companion.getVIDEOS_DIR());
        ext = videos.getParentFile();
        deleteTree(new File(ext, ".calculator_locker_dont_delete_me"));
        deleteTree(videos);
        deleteTree(new File(ext, "DCIM"));
        // Tasks run their background part at once; their results still go through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // ---- jobs ----

    @Test
    public void hidingAPhotoMovesItFromTheGalleryIntoTheVaultList() throws Exception {
        File photo = write("DCIM/Camera/IMG_1.jpg", PHOTO);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();

        hide(screen, R.id.fa_button_add_media, ImageGalleryActivity.class, photo);

        File hidden = new File(vault, "Default/IMG_1.bin");
        assertTrue(hidden.isFile());
        assertFalse(photo.exists());
        assertEquals(1, screen.getImageItems().size());
        assertEquals(hidden.getAbsolutePath(), screen.getImageItems().get(0).path);
        assertEquals(View.GONE, screen.findViewById(R.id.noVideo).getVisibility());
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.dialog_content).startsWith("1 has been moved"));
    }

    @Test
    public void unhidingAPhotoWritesTheSameBytesWhereTheGallerySeesThem() throws Exception {
        File photo = write("DCIM/Camera/IMG_1.png", PHOTO);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();
        hide(screen, R.id.fa_button_add_media, ImageGalleryActivity.class, photo);

        click(screen, R.id.linear_option_select);
        click(screen, R.id.edit_unhide);
        clickInDialog(R.id.txt_grant);

        File restored = new File(videos, "IMG_1.png");
        assertArrayEquals(PHOTO, Files.readAllBytes(restored.toPath()));
        assertFalse(isInDotDir(restored));
        assertFalse(new File(vault, "Default/IMG_1.bin").exists());
        assertEquals(0, screen.getImageItems().size());
    }

    @Test
    public void aVideoIsHiddenListedAndUnhiddenThroughTheVideoVault() throws Exception {
        File clip = write("DCIM/Camera/VID_1.mp4", VIDEO);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();

        hide(screen, R.id.fa_button_add_media, VideoGalleryActivity.class, clip);

        File hidden = new File(vault, "Default/VID_1.swf");
        assertTrue(hidden.isFile());
        assertFalse(clip.exists());
        assertEquals(1, screen.getVideoItems().size());
        assertEquals(hidden.getAbsolutePath(), screen.getVideoItems().get(0).path);

        click(screen, R.id.linear_option_select);
        click(screen, R.id.edit_unhide);
        clickInDialog(R.id.txt_grant);

        assertArrayEquals(VIDEO, Files.readAllBytes(new File(videos, "VID_1.mp4").toPath()));
        assertFalse(hidden.exists());
        assertEquals(0, screen.getVideoItems().size());
    }

    @Test
    public void theMixedVaultListsThePhotoAndVideoItsHideTaskWrote() throws Exception {
        File photo = write("DCIM/Camera/IMG_2.jpg", PHOTO);
        File clip = write("DCIM/Camera/VID_2.mp4", VIDEO);
        ImageVideoActivity screen = Robolectric.buildActivity(ImageVideoActivity.class).setup().get();
        idle();

        hide(screen, R.id.fa_button_add_media,
                GalleryActivity.class, photo, clip);

        assertTrue(new File(vault, "Default/IMG_2.bin").isFile());
        assertTrue(new File(vault, "Default/VID_2.swf").isFile());
        Fragment all = screen.pagerAdapter.fragmentAt(0);
        assertNotNull(all);
        ArrayList<String> names = new ArrayList<>();
        for (MediaItem2 item : ((AllMediaFragment) all).mediaList) names.add(new File(item.path).getName());
        names.sort(null);
        assertEquals(Arrays.asList("IMG_2.bin", "VID_2.swf"), names);
    }

    @Test
    public void aNewVaultFolderFromTheMoveSheetReceivesTheSelectedItems() throws Exception {
        File photo = write("DCIM/Camera/IMG_3.jpg", PHOTO);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();
        hide(screen, R.id.fa_button_add_media, ImageGalleryActivity.class, photo);

        click(screen, R.id.linear_option_select);
        click(screen, R.id.edit_move);
        RecyclerView folders = sheetList(screen);
        row(folders, 0).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.edit_text)).setText("Trips");
        create.findViewById(R.id.txt_ok).performClick();
        idle();

        File moved = new File(vault, "Trips/IMG_3.bin");
        assertTrue(moved.isFile());
        assertFalse(new File(vault, "Default/IMG_3.bin").exists());
        assertEquals(moved.getAbsolutePath(), screen.getImageItems().get(0).path);

        // The folder screen opened on the new folder lists what was moved into it.
        Intent open = new Intent().putExtra("foldername", "Trips").putExtra("folderPath", moved.getParent());
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, open).setup().get();
        idle();
        assertEquals("Trips", text(folder, R.id.txt_title));
        assertEquals(1, folder.getItems().size());
        assertEquals(moved.getAbsolutePath(), folder.getItems().get(0).path);
    }

    @Test
    public void pickingAnExistingFolderInTheSheetMovesTheItemThere() throws Exception {
        new File(vault, "Work").mkdirs();
        File photo = write("DCIM/Camera/IMG_4.jpg", PHOTO);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();
        hide(screen, R.id.fa_button_add_media, ImageGalleryActivity.class, photo);

        click(screen, R.id.linear_option_select);
        click(screen, R.id.edit_move);
        RecyclerView folders = sheetList(screen);
        int work = -1;
        for (int i = 1; i < folders.getAdapter().getItemCount(); i++) {
            if (((TextView) row(folders, i).findViewById(R.id.txt_folder_name)).getText().toString().equals("Work")) work = i;
        }
        row(folders, work).performClick();
        idle();

        assertTrue(new File(vault, "Work/IMG_4.bin").isFile());
        assertFalse(new File(vault, "Default/IMG_4.bin").exists());
    }

    @Test
    public void deletedItemsGoToTheBinAndARestoreBringsThemBack() throws Exception {
        File photo = write("DCIM/Camera/IMG_5.jpg", PHOTO);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();
        hide(screen, R.id.fa_button_add_media, ImageGalleryActivity.class, photo);
        File hidden = new File(vault, "Default/IMG_5.bin");
        byte[] stored = Files.readAllBytes(hidden.toPath());

        click(screen, R.id.linear_option_select);
        click(screen, R.id.edit_delete);
        clickInDialog(R.id.txt_grant);

        File inBin = new File(bin, "IMG_5.bin");
        assertTrue(inBin.isFile());
        assertFalse(hidden.exists());
        assertEquals(0, screen.getImageItems().size());

        RecyclerActivity recycler = Robolectric.buildActivity(RecyclerActivity.class).setup().get();
        idle();
        assertEquals(1, recycler.getMediaItems().size());
        click(recycler, R.id.linear_option_select);
        click(recycler, R.id.edit_restore);

        assertArrayEquals(stored, Files.readAllBytes(hidden.toPath()));
        assertFalse(inBin.exists());
        assertEquals(0, recycler.getMediaItems().size());
    }

    @Test
    public void deletingFromTheVideoVaultCountsWhatMovedToTheBin() throws Exception {
        File clip = write("DCIM/Camera/VID_7.mp4", VIDEO);
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class).setup().get();
        hide(screen, R.id.fa_button_add_media, VideoGalleryActivity.class, clip);

        click(screen, R.id.ic_browser_edit);
        click(screen, R.id.linear_option_select);
        click(screen, R.id.edit_delete);
        clickInDialog(R.id.txt_grant);

        assertTrue(new File(bin, "VID_7.swf").isFile());
        assertEquals(0, screen.getVideoItems().size());
        assertEquals(View.GONE, screen.findViewById(R.id.linear_delete_header).getVisibility());
        assertEquals("1 files move to the recycle bin", text(ShadowDialog.getLatestDialog(), R.id.dialog_content));
    }

    @Test
    public void deletingFromTheBinRemovesTheFileForGood() throws Exception {
        File inBin = new File(bin, "VID_6.swf");
        inBin.getParentFile().mkdirs();
        Files.write(inBin.toPath(), VaultCrypto.encrypt(VIDEO));
        RecyclerActivity recycler = Robolectric.buildActivity(RecyclerActivity.class).setup().get();
        idle();
        assertEquals(1, recycler.getMediaItems().size());

        click(recycler, R.id.linear_option_select);
        click(recycler, R.id.edit_delete);
        clickInDialog(R.id.txt_grant);

        assertFalse(inBin.exists());
        assertEquals(0, recycler.getMediaItems().size());
        assertFalse(new File(vault, "Default/VID_6.swf").exists());
    }

    @Test
    public void twoPhotosOfOneNameAreBothKeptInTheVault() throws Exception {
        byte[] other = "\u00ff\u00d8\u00ff another photo".getBytes();
        File photo = write("DCIM/Camera/IMG_8.jpg", PHOTO);
        File namesake = write("Download/IMG_8.png", other);
        ImageVideoActivity screen = Robolectric.buildActivity(ImageVideoActivity.class).setup().get();
        idle();

        hide(screen, R.id.fa_button_add_media, GalleryActivity.class, photo, namesake);

        assertArrayEquals(VaultCrypto.encrypt(PHOTO), Files.readAllBytes(new File(vault, "Default/IMG_8.bin").toPath()));
        assertArrayEquals(VaultCrypto.encrypt(other), Files.readAllBytes(new File(vault, "Default/IMG_8_1.bin").toPath()));
    }

    @Test
    public void deletingTwoItemsOfOneNameFromTwoFoldersKeepsBothInTheBin() throws Exception {
        byte[] home = VaultCrypto.encrypt(PHOTO);
        byte[] trip = VaultCrypto.encrypt("\u00ff\u00d8\u00ff trip photo".getBytes());
        writeTo(new File(vault, "Default/IMG_9.bin"), home);
        writeTo(new File(vault, "Trips/IMG_9.bin"), trip);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();
        idle();
        assertEquals(2, screen.getImageItems().size());

        click(screen, R.id.linear_option_select);
        click(screen, R.id.edit_delete);
        clickInDialog(R.id.txt_grant);

        ArrayList<String> kept = new ArrayList<>();
        for (String name : bin.list()) kept.add(Arrays.toString(Files.readAllBytes(new File(bin, name).toPath())));
        assertEquals(2, kept.size());
        assertTrue(kept.containsAll(Arrays.asList(Arrays.toString(home), Arrays.toString(trip))));
    }

    @Test
    public void renameWorksAgainWhenOneOfTwoSelectedItemsIsLeftAndChangesOnlyTheFileName() throws Exception {
        File b = new File(vault, "Default/b.bin");
        writeTo(b, VaultCrypto.encrypt(PHOTO));
        writeTo(new File(vault, "Default/d.bin"), VaultCrypto.encrypt(PHOTO));
        Intent open = new Intent().putExtra("foldername", "Default").putExtra("folderPath", b.getParent());
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, open).setup().get();
        idle();
        RecyclerView list = folder.findViewById(R.id.recycler_views);
        int first = folder.getItems().get(0).path.equals(b.getPath()) ? 0 : 1;

        row(list, first).performLongClick();
        row(list, 1 - first).performClick();
        row(list, 1 - first).performClick();
        idle();
        tap(folder.findViewById(R.id.edit_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        assertEquals("b", text(rename, R.id.edit_text));
        ((TextView) rename.findViewById(R.id.edit_text)).setText("c");
        rename.findViewById(R.id.txt_ok).performClick();
        idle();

        assertTrue(new File(vault, "Default/c.bin").isFile());
        assertFalse(b.exists());
    }

    // ---- rules ----

    @Test
    public void theVaultTransformChangesTheBytesAndItsInverseGivesThemBack() {
        byte[] all = new byte[256];
        for (int i = 0; i < all.length; i++) all[i] = (byte) i;
        for (byte[] data : new byte[][] {all, PHOTO, new byte[0]}) {
            byte[] stored = VaultCrypto.encrypt(data);
            if (data.length > 0) assertFalse(Arrays.equals(data, stored));
            assertArrayEquals(data, VaultCrypto.decrypt(stored));
        }
        // A missing file reads as null, which stays null and is never written.
        assertNull(VaultCrypto.encrypt(null));
        assertNull(VaultCrypto.decrypt(null));
        File target = new File(ext, "never.bin");
        assertFalse(FileByteIO.writeBytes(target, VaultCrypto.encrypt(FileByteIO.readBytes(new File(ext, "absent")))));
        assertFalse(target.exists());
    }

    @Test
    public void theHiddenNameIsTheFileNameWithoutItsLastExtension() throws Exception {
        File photo = write("My.Album/IMG.2024.05.jpeg", PHOTO);
        File clip = write("Movies.old/clip.final.mp4", VIDEO);
        ImageVideoActivity screen = Robolectric.buildActivity(ImageVideoActivity.class).setup().get();
        idle();

        hide(screen, R.id.fa_button_add_media,
                GalleryActivity.class, photo, clip);

        ArrayList<String> names = new ArrayList<>(Arrays.asList(new File(vault, "Default").list()));
        names.sort(null);
        assertEquals(Arrays.asList("IMG.2024.05.bin", "clip.final.swf"), names);
    }

    @Test
    public void aMissingSourceHidesNothingAndLeavesTheVaultEmpty() throws Exception {
        File gone = new File(ext, "DCIM/Camera/IMG_7.jpg");
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class).setup().get();

        hide(screen, R.id.fa_button_add_media, ImageGalleryActivity.class, gone);

        assertFalse(new File(vault, "Default/IMG_7.bin").exists());
        assertEquals(0, screen.getImageItems().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noVideo).getVisibility());
    }

    @Test
    public void aFileWithoutAnExtensionIsHiddenFromTheHomePlusSheet() throws Exception {
        File note = write("Download/notes", PHOTO);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(home, R.id.img_plus);
        Fragment plus = home.getSupportFragmentManager().findFragmentByTag("");
        plus.requireView().findViewById(R.id.lin_gallery).performClick();
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(GalleryActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(note.getAbsolutePath()));
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra("hidingList", paths));
        idle();

        assertArrayEquals(PHOTO, VaultCrypto.decrypt(Files.readAllBytes(new File(vault, "Default/notes.bin").toPath())));
        assertFalse(note.exists());
    }

    @Test
    public void tappingTheMixedListWhileItReloadsSelectsTheTappedItem() throws Exception {
        File photo = write("DCIM/Camera/IMG_4.jpg", PHOTO);
        ImageVideoActivity screen = Robolectric.buildActivity(ImageVideoActivity.class).setup().get();
        idle();
        hide(screen, R.id.fa_button_add_media, GalleryActivity.class, photo);
        AllMediaFragment all = (AllMediaFragment) screen.pagerAdapter.fragmentAt(0);
        String hidden = new File(vault, "Default/IMG_4.bin").getAbsolutePath();

        // Back from the viewer the list reloads; its scan is still running when the item is tapped.
        ArrayList<Runnable> scans = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(scans::add);
        all.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("isupdate", true));
        all.onItemClick(0);
        assertEquals(Arrays.asList(hidden), screen.selectedPaths);

        scans.forEach(Runnable::run);
        idle();
        assertEquals(hidden, all.mediaList.get(0).path);
    }

    // ---- helpers ----

    /** Presses the screen's add button, then returns the picked paths as the picker does. */
    private void hide(Activity screen, int addButton, Class<?> picker, File... files) {
        idle();
        click(screen, addButton);
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), started.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) paths.add(f.getAbsolutePath());
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putStringArrayListExtra("hidingList", paths));
        idle();
    }

    private static RecyclerView sheetList(androidx.fragment.app.FragmentActivity screen) {
        idle();
        Fragment sheet = screen.getSupportFragmentManager().findFragmentByTag("folder_display");
        assertNotNull(sheet);
        return sheet.requireView().findViewById(R.id.recyclerview_main_folder);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** A finger's tap: unlike performClick, it does nothing on a view that is not clickable. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File write(String relative, byte[] data) throws Exception {
        File f = new File(ext, relative);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    private static void writeTo(File f, byte[] data) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
    }

    private static void collect(File dir, ArrayList<byte[]> out) throws Exception {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File c : children) {
            if (c.isDirectory()) collect(c, out);
            else out.add(Files.readAllBytes(c.toPath()));
        }
    }

    private static boolean isInDotDir(File f) {
        for (File p = f.getParentFile(); p != null; p = p.getParentFile()) {
            if (p.getName().startsWith(".")) return true;
        }
        return false;
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }
}
