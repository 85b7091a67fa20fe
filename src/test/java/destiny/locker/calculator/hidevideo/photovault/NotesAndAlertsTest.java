/*
 * Exercises the notes screen, break-in photo capture from the calculator and the break-in alert
 * screens by clicking real views, then checks the note table, the alert store, files under
 * filesDir and the rows on screen. Tests seed state directly through DatabaseHelper,
 * AlertDbHelper, the "uvs_vidpix" preferences and encrypted .bin files, and only then build the
 * activity, so it reads that state when it is created. Capture, listing and deletion finish on
 * AsyncTask's serial executor, so those tests call drainAsyncTasks before asserting. List checks
 * go through laidOut, which forces a layout so the RecyclerView has child rows to read.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AlertViewShowActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.BreakInAlertActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.NoteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlertDbHelper;
import unnamed.DatabaseHelper;
import unnamed.FileByteIO;
import unnamed.VaultCrypto;
import unnamed.VaultItem;

/** Notes, break-in capture and the break-in screens, driven through their real views. */
@RunWith(RobolectricTestRunner.class)
public class NotesAndAlertsTest {
    /**
     * The application Robolectric created for the current test; every helper reaches databases,
     * prefs and filesDir through it.
     */
    private Application app;

    @Before
    public void setUp() {
        // Robolectric builds a fresh application for each test, so rows, prefs and files written
        // by one test are not seen by the next.
        app = RuntimeEnvironment.getApplication();
    }

    // ---- notes ----

    @Test
    public void writingANoteStoresItAndListsIt() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // initial empty state is on screen before any assertion.
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        // With an empty CalculatorNote table the no-data view is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_no_data_found).getVisibility());
        // Tapping the create icon reveals the note editor.
        activity.findViewById(R.id.img_create_note).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.create_note).getVisibility());
        ((TextView) activity.findViewById(R.id.create_note)).setText("Buy milk");
        // Done saves the editor text as a new row and returns to the list, which also hides the
        // no-data view.
        activity.findViewById(R.id.txt_done).performClick();

        // storedNotes reads the table in id order and rowTexts reads on-screen order; with a
        // single note the two must agree.
        assertEquals(List.of("Buy milk"), storedNotes());
        assertEquals(List.of("Buy milk"), rowTexts(activity, R.id.recycler_nots, R.id.txt_title));
        assertEquals(View.GONE, activity.findViewById(R.id.linear_no_data_found).getVisibility());
    }

    /**
     * Checks that the rows picked on screen are the ones deleted, with the selection count shown
     * before the dialog confirms it.
     */
    @Test
    public void deletingSelectedNotesRemovesExactlyThose() {
        // Notes are inserted straight into the table, so the list is built from the database when
        // the activity is created.
        addNote("a");
        addNote("b");
        addNote("c");
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        // Newest first: positions 0,1,2 hold c,b,a, so positions and ids differ.
        RecyclerView list = laidOut(activity, R.id.recycler_nots);
        // A long press starts selection mode with row 0, note c, already selected.
        list.getChildAt(0).performLongClick();
        // In selection mode a plain tap selects rather than opens: row 2 is note a, which takes
        // the count to two.
        laidOut(activity, R.id.recycler_nots).getChildAt(2).performClick();
        assertEquals("2 Selected", text(activity, R.id.txt_select_delete));
        activity.findViewById(R.id.linear_delete).performClick();
        // The delete bar asks for confirmation in a dialog, and txt_grant confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_grant).performClick();

        // Only b survives, both in the table and on screen.
        assertEquals(List.of("b"), storedNotes());
        assertEquals(List.of("b"), rowTexts(activity, R.id.recycler_nots, R.id.txt_title));
    }

    /**
     * Opening an existing note and saving must update that row in place, and the delete bar must
     * do nothing while no row is selected.
     */
    @Test
    public void editingANoteUpdatesOnlyItsRowAndDeleteNeedsASelection() {
        // Inserted in this order, so the newest-first list puts "second" at position 0 and "first"
        // at position 1.
        addNote("first");
        addNote("second");
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        // A tap outside select mode opens the note (position 1 = "first") with its text.
        laidOut(activity, R.id.recycler_nots).getChildAt(1).performClick();
        assertEquals("first", text(activity, R.id.create_note));
        ((TextView) activity.findViewById(R.id.create_note)).setText("first, edited");
        // Saving an opened note rewrites its own row: the table still holds two rows, in the same
        // id order, with only the first text changed.
        activity.findViewById(R.id.txt_done).performClick();
        assertEquals(List.of("first, edited", "second"), storedNotes());

        // With nothing selected the delete bar opens no dialog.
        activity.findViewById(R.id.linear_delete).performClick();
        // Null means no dialog was shown at any point in this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    // ---- break-in capture from the calculator ----

    @Test
    public void wrongPinWithAlertOnRecordsABreakIn() throws Exception {
        // Registers a front-facing camera so the capture path finds one.
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        // The stored PIN is 1234, so 5678 is a wrong entry.
        prefs().edit().putString("password", "1234").putBoolean("alert", true).commit();
        // This timestamp and the one read after the drain bound the stored time.
        long before = System.currentTimeMillis();
        CalculatorActivity calc = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Digits then = submit the entry as a PIN attempt.
        type(calc, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_equal);
        // Capture and saving finish in AsyncTasks, so the row exists only after the drain.
        drainAsyncTasks();

        ArrayList<VaultItem> alerts = new AlertDbHelper(app).getAlerts();
        assertEquals(1, alerts.size());
        VaultItem alert = alerts.get(0);
        assertEquals("5678", alert.getPassword());
        // The time is stored as a decimal string of epoch milliseconds.
        long time = Long.parseLong(alert.getTime());
        assertTrue(time >= before && time <= System.currentTimeMillis());
        File bin = new File(alert.getEncryptedPath());
        assertTrue(bin.getName().endsWith(".bin"));
        assertTrue(bin.getAbsolutePath().startsWith(app.getFilesDir().getAbsolutePath()));
        // ShadowCamera hands over an empty JPEG: its transform is empty too, but the file exists.
        assertArrayEquals(VaultCrypto.encrypt(new byte[0]), FileByteIO.readBytes(bin));
    }

    @Test
    public void noBreakInIsRecordedWithoutAlertOrFrontCameraOrForARepeat() throws Exception {
        prefs().edit().putString("password", "1234").putBoolean("alert", false).commit();
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
        CalculatorActivity calc = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        type(calc, R.id.key_5, R.id.key_equal);
        drainAsyncTasks();
        assertEquals(0, new AlertDbHelper(app).getAlerts().size());

        // Alert on, but the same wrong entry typed twice records once.
        prefs().edit().putBoolean("alert", true).commit();
        // The alert flag is read on each attempt, so switching it on after the activity was built
        // takes effect here.
        type(calc, R.id.key_6, R.id.key_equal);
        drainAsyncTasks();
        // Pressing = again resubmits the same entry, which must not add a second row.
        type(calc, R.id.key_equal);
        drainAsyncTasks();
        assertEquals(1, new AlertDbHelper(app).getAlerts().size());

        // Only a back camera: no photo, so no file and no row.
        ShadowCamera.clearCameraInfo();
        addCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        type(calc, R.id.key_7, R.id.key_equal);
        drainAsyncTasks();
        assertEquals(1, new AlertDbHelper(app).getAlerts().size());
        // Intruder still holds exactly one file, the photo from the one recorded break-in.
        assertEquals(1, new File(app.getFilesDir(), "Intruder").list().length);
    }

    // ---- break-in screens ----

    @Test
    public void breakInAlertScreenTogglesTheSetting() {
        // Arguments run path, title, type, password, time; the screen counts this one row for its
        // "1 event found" label.
        new AlertDbHelper(app).addAlert("/x.bin", "IMG_1", "image/jpeg", "9", "1");
        BreakInAlertActivity activity = Robolectric.buildActivity(BreakInAlertActivity.class).setup().get();
        assertEquals("1 event found", text(activity, R.id.text_event_count));
        ImageView toggle = activity.findViewById(R.id.on_off);
        // With no "alert" preference stored the toggle starts off; getCreatedFromResId reports
        // which drawable resource the ImageView holds.
        assertEquals(R.drawable.btn_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // Each click flips the preference and swaps the drawable, so two clicks bring both back to
        // off.
        toggle.performClick();
        assertTrue(prefs().getBoolean("alert", false));
        assertEquals(R.drawable.btn_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertFalse(prefs().getBoolean("alert", true));
        assertEquals(R.drawable.btn_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    /**
     * The list orders alerts newest first by time, decrypts each photo into
     * filesDir/Alert/<title>.png, and a row tap opens the pager on that alert.
     */
    @Test
    public void alertListShowsRecordsAndARowTapOpensThePager() throws Exception {
        // hiddenAlert writes each photo in its encrypted form to filesDir/Intruder/<name>.bin.
        File older = hiddenAlert("old", new byte[] {1, 2, 3});
        File newer = hiddenAlert("new", new byte[] {4, 5});
        AlertDbHelper store = new AlertDbHelper(app);
        // Times 1000 and 2000 put "new" ahead of "old" in the list.
        store.addAlert(older.getAbsolutePath(), "old", "image/jpeg", "1111", "1000");
        store.addAlert(newer.getAbsolutePath(), "new", "image/jpeg", "2222", "2000");

        AlertViewActivity activity = Robolectric.buildActivity(AlertViewActivity.class).setup().get();
        // Loading and decrypting run in an AsyncTask, so rows appear only after the drain.
        drainAsyncTasks();
        assertEquals(List.of("Password : 2222", "Password : 1111"),
                rowTexts(activity, R.id.recycler_views, R.id.txt_lenth));
        // The list decrypted each photo into filesDir/Alert.
        assertArrayEquals(new byte[] {1, 2, 3},
                FileByteIO.readBytes(new File(app.getFilesDir(), "Alert/old.png")));

        // Row 1 is the older alert, so the pager must open on password 1111.
        laidOut(activity, R.id.recycler_views).getChildAt(1).performClick();
        // The click only records the intent; the pager is built from it by hand so it receives
        // that intent's extras.
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertViewShowActivity.class.getName(), shown.getComponent().getClassName());
        AlertViewShowActivity show = Robolectric.buildActivity(AlertViewShowActivity.class, shown).setup().get();
        assertEquals("Password : 1111", text(show, R.id.txt_password));
    }

    @Test
    public void anEmptyAlertListShowsTheEmptyView() throws Exception {
        AlertViewActivity activity = Robolectric.buildActivity(AlertViewActivity.class).setup().get();
        drainAsyncTasks();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noVideo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_views).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ic_browser_edit).getVisibility());
    }

    @Test
    public void deletingAnAlertRemovesOnlyItsRowAndFiles() throws Exception {
        File keep = hiddenAlert("keep", new byte[] {7});
        File drop = hiddenAlert("drop", new byte[] {8});
        AlertDbHelper store = new AlertDbHelper(app);
        store.addAlert(keep.getAbsolutePath(), "keep", "image/jpeg", "1", "1000");
        store.addAlert(drop.getAbsolutePath(), "drop", "image/jpeg", "2", "2000");
        AlertViewActivity activity = Robolectric.buildActivity(AlertViewActivity.class).setup().get();
        drainAsyncTasks();

        // The edit icon switches the list into selection mode.
        activity.findViewById(R.id.ic_browser_edit).performClick();
        // Row 0 is "drop", which has the later time.
        laidOut(activity, R.id.recycler_views).getChildAt(0).performClick();
        // The label reads selected count over total: one of two.
        assertEquals("1 / 2", text(activity, R.id.txt_select_delete));
        activity.findViewById(R.id.edit_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_grant).performClick();
        // Drained twice so that work queued on the executor by callbacks run during the first
        // drain also finishes before the checks.
        drainAsyncTasks();
        drainAsyncTasks();

        ArrayList<VaultItem> left = store.getAlerts();
        assertEquals(1, left.size());
        assertEquals("keep", left.get(0).getTitle());
        assertFalse(drop.exists());
        assertFalse(new File(app.getFilesDir(), "Alert/drop.png").exists());
        assertTrue(keep.exists());
        assertEquals(List.of("Password : 1"), rowTexts(activity, R.id.recycler_views, R.id.txt_lenth));
    }

    // ---- helpers ----

    private android.content.SharedPreferences prefs() {
        // The preferences file the screens read; tests store the PIN under "password" and the flag
        // under "alert" here.
        return app.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE);
    }

    /**
     * Inserts a row directly into CalculatorNote, with the current time in milliseconds stored as
     * text.
     */
    private void addNote(String text) {
        ContentValues values = new ContentValues();
        values.put("note_details", text);
        values.put("note_time", String.valueOf(System.currentTimeMillis()));
        new DatabaseHelper(app).getWritableDatabase().insert("CalculatorNote", null, values);
    }

    /** Note texts in id order. */
    private List<String> storedNotes() {
        // Reads in id order, which is insertion order, unlike the newest-first list on screen.
        List<String> out = new ArrayList<>();
        // try-with-resources closes the cursor even when a read fails.
        try (Cursor c = new DatabaseHelper(app).getReadableDatabase()
                .rawQuery("select note_details from CalculatorNote order by id", null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    /**
     * getNumberOfCameras counts the cameras ShadowCamera already holds, so each call registers the
     * new camera under the next free id instead of replacing one.
     */
    private static void addCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(Camera.getNumberOfCameras(), info);
    }

    /**
     * Clicks each key in the order given.
     */
    private static void type(Activity activity, int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    /** An intruder photo as the capture writes it: the vault transform of the bytes, in a .bin. */
    private File hiddenAlert(String name, byte[] photo) {
        // filesDir/Intruder/<name>.bin is the location the capture test above finds its photo in.
        File bin = new File(new File(app.getFilesDir(), "Intruder"), name + ".bin");
        // writeBytes reports success as a boolean, so a failed write fails the test here.
        assertTrue(FileByteIO.writeBytes(bin, VaultCrypto.encrypt(photo)));
        return bin;
    }

    /** Waits for AsyncTasks queued on the default serial executor, then runs their main-thread parts. */
    private static void drainAsyncTasks() throws Exception {
        // The first idle runs main-thread work, which may queue tasks on the serial executor.
        shadowOf(Looper.getMainLooper()).idle();
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        // The serial executor runs one task at a time in queue order, so once the marker completes
        // every task queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        // A task that never ends fails the test after 10 seconds instead of hanging it.
        marker.get(10, TimeUnit.SECONDS);
        // The second idle delivers the finished tasks' onPostExecute callbacks on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pending main-thread updates run first, then a fixed 1080 x 1920 measure and layout makes the
     * RecyclerView create and bind children for the positions that fit, which getChildAt relies
     * on.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Only rows that fit in the laid-out height are read, which covers these short lists.
     */
    private static List<String> rowTexts(Activity activity, int listId, int textId) {
        RecyclerView list = laidOut(activity, listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
