/*
 * Robolectric tests that drive real screens. The file manager lists the folder stored as
 * home_folder in the Prefs preferences and opens a subfolder. Three camera entry points (the main
 * page, the camera page and the photo vault) hide a captured photo as Default/<name>.bin under the
 * vault root; that file holds VaultCrypto.encrypt of the photo's bytes, and the original is
 * deleted. Listing work runs on TaskRunner's single thread and hiding on AsyncTask's serial
 * executor. Each test therefore waits on a marker task in the matching queue, then idles the main
 * looper before checking views or files.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FileMangerActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FolderActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.ImageActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CameraFragment;
import unnamed.FileByteIO;
import unnamed.MainFragment;
import unnamed.MediaItem2;
import unnamed.TaskRunner;
import unnamed.VaultCrypto;

/** The file manager's listing and the in-app camera's hide path. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider caches its roots per JVM, but each test has its own storage directory. */
    @Before
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The screens take the vault's root once, at the first use of their class: one root for all.
        assertEquals(FolderActivity.Companion.getHiddenDir(), ImageActivity.Companion.getHIDDEN_IMAGE_DIR());
    }

    @Test
    public void fileManagerListsAFolderAndOpensASubfolder() throws Exception {
        // Docs holds one folder, one plain file and one dot-file; Trips holds a plain file and a
        // .nomedia file. Both the listing and the folder's item count must skip names that start
        // with a dot.
        File home = new File(Environment.getExternalStorageDirectory(), "Docs");
        File sub = new File(home, "Trips");
        assertTrue(sub.mkdirs());
        assertTrue(FileByteIO.writeBytes(new File(home, "list.txt"), "milk".getBytes()));
        assertTrue(FileByteIO.writeBytes(new File(sub, "rome.txt"), "map".getBytes()));
        assertTrue(FileByteIO.writeBytes(new File(home, ".secret"), "x".getBytes()));
        assertTrue(FileByteIO.writeBytes(new File(sub, ".nomedia"), "".getBytes()));
        // Uses commit, not apply, so the home folder is written before the activity reads it
        // during setup.
        app.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
                .putString("home_folder", home.getAbsolutePath()).commit();

        FileMangerActivity activity = Robolectric.buildActivity(FileMangerActivity.class).setup().get();
        // The first listing runs on TaskRunner's thread. The rows exist only after it finishes and
        // its result reaches the main thread.
        drainFileTasks();
        // The .secret file is left out of the rows.
        assertEquals(List.of("Trips", "list.txt"), names(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.noVideo).getVisibility());
        // The folder's count leaves out its hidden dot-files, as the listing does.
        assertEquals("1 item", ((TextView) rowNamed(activity, "Trips").findViewById(R.id.item_details)).getText().toString());

        // Tapping a folder row starts a new listing, so the queues are drained again before
        // currentPath and the rows are checked.
        rowNamed(activity, "Trips").performClick();
        drainFileTasks();
        assertEquals(sub.getAbsolutePath(), activity.currentPath);
        assertEquals(List.of("rome.txt"), names(activity));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyView() throws Exception {
        File home = new File(Environment.getExternalStorageDirectory(), "Empty");
        assertTrue(home.mkdirs());
        app.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
                .putString("home_folder", home.getAbsolutePath()).commit();
        FileMangerActivity activity = Robolectric.buildActivity(FileMangerActivity.class).setup().get();
        drainFileTasks();
        assertEquals(List.of(), names(activity));
        // With no rows, the noVideo view is the one shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noVideo).getVisibility());
    }

    @Test
    public void aPhotoTakenWithTheInAppCameraIsHidden() throws Exception {
        // The camera app must be registered before the tap. Otherwise no activity answers
        // IMAGE_CAPTURE and nothing is started, as the last test shows.
        addCameraApp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets MainActivity attach its fragments, which mainFragment and page look up.
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment fragment = mainFragment(activity);

        fragment.getView().findViewById(R.id.linear_camera).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.linear_photos).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Choosing photos both starts the capture and closes the options dialog.
        assertFalse(options.isShowing());

        // The camera app writes the photo to the file the app created, then reports success.
        File photo = new File(fragment.getImagePath());
        // Any bytes will do: the hidden file is checked against VaultCrypto.encrypt of exactly
        // these bytes.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        assertTrue(FileByteIO.writeBytes(photo, jpeg));
        // The OK result comes back through the activity that launched the capture.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        drainAsyncTasks();

        // The hidden name keeps the photo's base name; for example, IMG_1.jpg would become
        // Default/IMG_1.bin.
        String name = photo.getName().substring(0, photo.getName().lastIndexOf('.'));
        File hidden = new File(FolderActivity.Companion.getHiddenDir() + "Default/" + name + ".bin");
        assertArrayEquals(VaultCrypto.encrypt(jpeg), FileByteIO.readBytes(hidden));
        assertFalse(photo.exists());
    }

    @Test
    public void aPhotoTakenOnTheCameraPageIsListedInThePhotoVault() throws Exception {
        addCameraApp();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CameraFragment page = page(activity, CameraFragment.class);

        page.getView().findViewById(R.id.lin_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_photos).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(page.getImagePath());
        assertTrue(FileByteIO.writeBytes(photo, new byte[] {(byte) 0xFF, (byte) 0xD8, 7}));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent());
        drainAsyncTasks();

        // A fresh photo-vault screen reads the vault on its own. A listed path therefore shows
        // that the hidden file landed where that screen looks.
        ImageActivity vault = Robolectric.buildActivity(ImageActivity.class).setup().get();
        drainAsyncTasks();
        String name = photo.getName().substring(0, photo.getName().lastIndexOf('.'));
        File hidden = new File(FolderActivity.Companion.getHiddenDir() + "Default/" + name + ".bin");
        List<String> listed = new ArrayList<>();
        for (MediaItem2 item : vault.getImageItems()) {
            listed.add(item.path);
        }
        // Paths are compared in absolute form, the form the vault's items hold.
        assertTrue(listed.contains(hidden.getAbsolutePath()));
        assertFalse(photo.exists());
    }

    @Test
    public void aPhotoTakenWhileThePhotoVaultWasRecreatedIsStillHidden() throws Exception {
        ActivityController<ImageActivity> controller = Robolectric.buildActivity(ImageActivity.class).setup();
        controller.get().findViewById(R.id.fa_button_camera).performClick();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(controller.get()).getNextStartedActivityForResult().intent.getAction());
        // The temporary path is read before recreation; the new instance must still know it in
        // order to hide the photo.
        File photo = new File(controller.get().getTempImagePath());
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6};
        assertTrue(FileByteIO.writeBytes(photo, jpeg));

        // The system recreates the screen while the camera app is in front, then the camera reports success.
        controller.recreate();
        // callOnActivityResult delivers request code 30 directly to the recreated instance. The
        // test relies on that code being the photo vault's capture request.
        shadowOf(controller.get()).callOnActivityResult(30, Activity.RESULT_OK, new Intent());
        drainAsyncTasks();

        String name = photo.getName().substring(0, photo.getName().lastIndexOf('.'));
        File hidden = new File(FolderActivity.Companion.getHiddenDir() + "Default/" + name + ".bin");
        assertArrayEquals(VaultCrypto.encrypt(jpeg), FileByteIO.readBytes(hidden));
        assertFalse(photo.exists());
    }

    @Test
    public void withoutACameraAppOrWhenCancelledNoFileIsLeft() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment fragment = mainFragment(activity);
        // No app answers IMAGE_CAPTURE: the row only closes the dialog.
        fragment.getView().findViewById(R.id.linear_camera).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.linear_photos).performClick();
        // Without a camera app nothing is started and the image path stays empty, so no file was
        // created for a capture.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(options.isShowing());
        assertEquals("", fragment.getImagePath());

        addCameraApp();
        fragment.getView().findViewById(R.id.linear_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_photos).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = new File(fragment.getImagePath());
        // With a camera app, the target file exists before the capture, since the camera writes
        // into it.
        assertTrue(photo.exists());

        shadowOf(activity).receiveResult(capture, Activity.RESULT_CANCELED, null);
        drainAsyncTasks();
        // A cancelled capture removes that empty target and hides nothing.
        assertFalse(photo.exists());
        String name = photo.getName().substring(0, photo.getName().lastIndexOf('.'));
        assertFalse(new File(FolderActivity.Companion.getHiddenDir() + "Default/" + name + ".bin").exists());
    }

    // ---- helpers ----

    /** A camera app that answers IMAGE_CAPTURE. */
    private void addCameraApp() {
        // A bare ResolveInfo with a package and activity name is enough for the shadow package
        // manager to resolve IMAGE_CAPTURE.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    private static MainFragment mainFragment(MainActivity activity) {
        return page(activity, MainFragment.class);
    }

    /**
     * Finds the first fragment of the given type among those MainActivity has added, and fails the
     * test if there is none.
     */
    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("MainActivity shows no " + type.getSimpleName());
    }

    /** Waits for the file manager's listing thread, then runs what it posted to the main thread. */
    private static void drainFileTasks() throws Exception {
        // TaskRunner runs one task at a time in order, so once the marker finishes, every task
        // queued before it has finished too; idling then runs what those tasks posted. The second
        // round also waits for listing work that those main-thread callbacks queued.
        for (int i = 0; i < 2; i++) {
            FutureTask<Void> marker = new FutureTask<>(() -> null);
            TaskRunner.execute(marker);
            // The timeout turns a stuck task into a failed test rather than a hang.
            marker.get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void drainAsyncTasks() throws Exception {
        // The first idle lets main-thread code start its AsyncTasks. The marker on the serial
        // executor then finishes only after them, and the last idle runs their onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView create its rows;
        // before layout it has no children. Only rows that fit this height are seen by names and
        // rowNamed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static List<String> names(Activity activity) {
        RecyclerView list = laidOut(activity);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return out;
    }

    private static View rowNamed(Activity activity, String name) {
        RecyclerView list = laidOut(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.item_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // Failing here reports the missing name instead of a null pointer later.
        throw new AssertionError("no row " + name);
    }
}
