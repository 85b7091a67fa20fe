/*
 * Robolectric tests that drive the app lock the way a user and the system do: through its list,
 * PIN, pattern and settings screens, the lock service, its restart receiver and the application
 * class. All of these share the "uvs_vidpix" preferences, which hold the locked packages as a JSON
 * array under "lock_list", the secret under "app_lock_password" and the mode under "pin", plus the
 * static LockService.unlockedPackage. Most tests first write preferences, then start the service
 * or build a screen, then act and check what was started or stored. Foreground changes are fed as
 * usage events, and the main looper is advanced so the service can act on them.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.andrognito.patternlockview.PatternLockView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import destiny.locker.calculator.hidevideo.photovault.Utils.ApplicationClass;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPatternActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockPinActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockSettingActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppSettingActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.receiver.LockRestarterBroadcastReceiver;
import destiny.locker.calculator.hidevideo.photovault.Utils.services.LockService;
import unnamed.AppLockPermissionDialog;

/** App lock: the app list, the lock service and its restart, the PIN, pattern and settings screens. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * CHAT gets a launcher intent filter in setUp, so it is an app the list can show; HOME gets
     * none and serves only as some other app coming to the front.
     */
    private static final String CHAT = "com.example.chat";
    private static final String HOME = "com.example.home";

    private Application app;
    private SharedPreferences prefs;
    /** Wall-clock time of the next usage event: the service reads the real clock, a few seconds back. */
    private long eventTime;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The same preference file the app reads, so values written here are what the screens and
        // the service see.
        prefs = app.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE);
        // The field is static, so it is cleared here and in tearDown; otherwise an unlock left by
        // one test could stop the next test's lock screen from opening.
        LockService.unlockedPackage = null;
        eventTime = System.currentTimeMillis() - 5000;
        ComponentName chat = new ComponentName(CHAT, CHAT + ".Main");
        // Registers CHAT's main activity, then the MAIN/LAUNCHER filter on it, so a query for
        // launchable activities returns it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, launcher);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(HOME, HOME + ".Main"));
        // Drops services and activities already recorded, such as any started while the
        // application was created. getNextStartedActivity removes one entry per call, so the empty
        // loop drains them all and later checks see only what the test caused.
        shadowOf(app).clearStartedServices();
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    @After
    public void tearDown() {
        LockService.unlockedPackage = null;
    }

    private void idle() {
        // Runs the tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void lockList(String json) {
        // commit writes before returning, so the value is in place before the service or a screen
        // reads it.
        prefs.edit().putString("lock_list", json).commit();
    }

    private void foreground(String packageName) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Each call moves the event time 100 ms on, so events stay in order; the first one lands
        // 4900 ms before the real time when setUp ran.
        shadowOf(usm).addEvent(packageName, eventTime += 100, UsageEvents.Event.MOVE_TO_FOREGROUND);
        // Moves the looper clock 600 ms on and runs all main-looper work that falls due in that
        // span, before the test checks what was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private ServiceController<LockService> startLockService() {
        // startCommand(0, 1) passes no flags and start id 1; idle then lets work the service
        // posted while starting run.
        ServiceController<LockService> service = Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        idle();
        return service;
    }

    private void typePin(Activity activity, String pin) {
        // The array index is the digit, so keys[c - '0'] for '5' gives index 5, the five key. A
        // character that is not a digit would throw out of bounds.
        int[] keys = {R.id.app_lock_keypad_zero, R.id.app_lock_keypad_one, R.id.app_lock_keypad_two,
                R.id.app_lock_keypad_three, R.id.app_lock_keypad_four, R.id.app_lock_keypad_five,
                R.id.app_lock_keypad_six, R.id.app_lock_keypad_seven, R.id.app_lock_keypad_eight,
                R.id.app_lock_keypad_nine};
        for (char c : pin.toCharArray()) {
            activity.findViewById(keys[c - '0']).performClick();
        }
        idle();
    }

    /** Drags a finger over the dots (row * 3 + column) of the screen's pattern view. */
    private void drawPattern(Activity activity, int... dots) {
        PatternLockView view = activity.findViewById(R.id.pattern_lock_view);
        // The dots sit in a square area whose side is the smaller inner dimension, split into
        // three cells.
        float cell = Math.min(view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(),
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        // Centres that square in the padded area. For example, a 900 by 1200 view with no padding
        // gives cell 300, left 0 and top 150; dot 5 (row 1, column 2) is then touched at x 750, y
        // 600.
        float left = view.getPaddingLeft() + (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - cell * 3) / 2f;
        float top = view.getPaddingTop() + (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() - cell * 3) / 2f;
        // Every event shares this down time and gets a later event time (t + i), so the view reads
        // them as one ordered drag.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = left + cell * (dots[i] % 3) + cell / 2f;
            float y = top + cell * (dots[i] / 3) + cell / 2f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            // The finger lifts at the last dot, which ends the gesture.
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle();
    }

    private String text(Activity activity, int id) {
        // The cast throws if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent lockIntent(Class<?> screen) {
        return new Intent(app, screen).putExtra("lock_from", true).putExtra("lock_package_name", CHAT);
    }

    private void assertNextService(Class<?> service) {
        // Each call removes one recorded start, so two calls in a row check two different
        // services.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(service.getName(), started.getComponent().getClassName());
    }

    private View findRow(RecyclerView list, String label) {
        // Only attached children are searched, so a row that is not laid out is never found; the
        // list test lays the list out before calling this.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), label)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private boolean findText(View view, String label) {
        // Searches depth first and returns at the first TextView whose text equals the label
        // exactly.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Jobs

    @Test
    public void tappingAnAppInTheListLocksItAndStartsTheService() throws Exception {
        // AsyncTask background work now runs at once on the calling thread; its results still go
        // through the main looper, hence the idle calls.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Gives the list a 1080 by 1920 size and lays it out, so its rows exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The label is read from the package manager, so it matches what the list shows for CHAT.
        String label = app.getPackageManager().getActivityInfo(new ComponentName(CHAT, CHAT + ".Main"), 0)
                .loadLabel(app.getPackageManager()).toString();
        View row = findRow(list, label);
        assertNotNull("row of " + CHAT, row);

        row.performClick();
        idle();
        // The stored value is the JSON array text with CHAT as its only entry.
        assertEquals("[\"" + CHAT + "\"]", prefs.getString("lock_list", ""));
        assertNextService(LockService.class);

        // A second tap unlocks it again.
        findRow(list, label).performClick();
        idle();
        // Unlocking leaves an empty array rather than removing the key.
        assertEquals("[]", prefs.getString("lock_list", ""));
    }

    @Test
    public void thePermissionSheetStillWorksAfterTheScreenIsRecreated() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<AppLockActivity> controller = Robolectric.buildActivity(AppLockActivity.class).setup();
        idle();
        // recreate destroys and rebuilds the screen; the sheet comes back through the fragment
        // manager, not from a fresh show.
        controller.recreate();
        idle();

        // Takes the first fragment as the permission sheet; the next assertion fails if another
        // fragment comes first.
        Fragment sheet = controller.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(sheet instanceof AppLockPermissionDialog);
        sheet.requireView().findViewById(R.id.btn_confirm).performClick();
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        // A "package:" URI naming this app is what the confirm button must put in the settings
        // intent.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void lockedAppComingToTheFrontOpensThePinScreen() {
        lockList("[\"" + CHAT + "\"]");
        startLockService();
        foreground(CHAT);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(AppLockPinActivity.class.getName(), opened.getComponent().getClassName());
        // These extras name the app to unlock; lockIntent builds the same pair for the screen
        // tests.
        assertTrue(opened.getBooleanExtra("lock_from", false));
        assertEquals(CHAT, opened.getStringExtra("lock_package_name"));
    }

    @Test
    public void appJustUnlockedIsNotLockedAgainUntilAnotherAppComesToTheFront() {
        // Sets the secret the PIN screen checks against.
        prefs.edit().putString("app_lock_password", "1234").commit();
        lockList("[\"" + CHAT + "\"]");
        startLockService();
        foreground(CHAT);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The lock screen belongs to this app, so its own package comes to the front next; for the
        // rule under test this must not count as leaving CHAT.
        foreground(app.getPackageName());
        AppLockPinActivity pin = Robolectric.buildActivity(AppLockPinActivity.class, opened).setup().get();
        typePin(pin, "1234");
        assertTrue(pin.isFinishing());

        foreground(CHAT);
        // No new lock screen: CHAT was just unlocked and no other app came between.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Another app in front ends the unlock, so CHAT is locked again on its next return.
        foreground(HOME);
        foreground(CHAT);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pinIsSetByEnteringItTwice() {
        AppLockPinActivity activity = Robolectric.buildActivity(AppLockPinActivity.class,
                new Intent(app, AppLockPinActivity.class).putExtra("setup_applock", true)).setup().get();
        typePin(activity, "2580");
        assertEquals(app.getString(R.string.app_lock_password_number_second_step_desc), text(activity, R.id.app_lock_desc));
        typePin(activity, "2580");

        assertEquals("2580", prefs.getString("app_lock_password", ""));
        // "pin" true marks PIN mode; the pattern setup below stores false.
        assertTrue(prefs.getBoolean("pin", false));
        assertEquals(AppLockActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinScreenRefusesAWrongPinAndUnlocksWithTheRightOne() {
        prefs.edit().putString("app_lock_password", "1234").commit();
        AppLockPinActivity activity = Robolectric.buildActivity(AppLockPinActivity.class,
                lockIntent(AppLockPinActivity.class)).setup().get();

        typePin(activity, "4321");
        assertEquals(app.getString(R.string.app_lock_password_number_error), text(activity, R.id.app_lock_desc));
        assertFalse(activity.isFinishing());
        // A wrong PIN leaves no package unlocked.
        assertNull(LockService.unlockedPackage);

        // Lets the main-looper work due in the next 600 ms run before the second attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        typePin(activity, "1234");
        assertTrue(activity.isFinishing());
        assertEquals(CHAT, LockService.unlockedPackage);
    }

    @Test
    public void patternIsSetByDrawingItTwiceThenChecked() {
        AppLockPatternActivity setup = Robolectric.buildActivity(AppLockPatternActivity.class,
                new Intent(app, AppLockPatternActivity.class).putExtra("resetpassword", true)).setup().get();
        // Dots 0, 1, 2 then 5: the top row, then down to the middle of the right column.
        drawPattern(setup, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.app_lock_pattern_second_step_desc), text(setup, R.id.app_lock_desc));
        drawPattern(setup, 0, 1, 2, 5);
        // Only checks that something was stored; the stored form of the pattern is not asserted.
        assertFalse(prefs.getString("app_lock_password", "").isEmpty());
        assertFalse(prefs.getBoolean("pin", true));
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());

        AppLockPatternActivity lock = Robolectric.buildActivity(AppLockPatternActivity.class,
                lockIntent(AppLockPatternActivity.class)).setup().get();
        // Dots 0, 3, 6, 7 (down the left column, then one step right) differ from the stored
        // pattern.
        drawPattern(lock, 0, 3, 6, 7);
        assertEquals(app.getString(R.string.app_lock_pattern_error), text(lock, R.id.app_lock_desc));
        assertFalse(lock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        drawPattern(lock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        assertEquals(CHAT, LockService.unlockedPackage);
    }

    @Test
    public void settingsSwitchFromPinToPattern() {
        // A four-digit secret with "pin" true, so the summary reads as password mode.
        prefs.edit().putString("app_lock_password", "1234").putBoolean("pin", true).commit();
        ActivityController<AppSettingActivity> summary = Robolectric.buildActivity(AppSettingActivity.class).setup();
        assertEquals("Unlock mode: Password Lock", text(summary.get(), R.id.setting_desc));
        summary.get().findViewById(R.id.constrain_click).performClick();
        Intent toSettings = shadowOf(summary.get()).getNextStartedActivity();
        assertEquals(AppLockSettingActivity.class.getName(), toSettings.getComponent().getClassName());

        ActivityController<AppLockSettingActivity> settings =
                Robolectric.buildActivity(AppLockSettingActivity.class, toSettings).setup();
        assertTrue(settings.get().findViewById(R.id.app_lock_setting_tv_password).isSelected());
        settings.get().findViewById(R.id.app_lock_setting_tv_pattern).performClick();
        Intent toPattern = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(AppLockPatternActivity.class.getName(), toPattern.getComponent().getClassName());

        AppLockPatternActivity pattern = Robolectric.buildActivity(AppLockPatternActivity.class, toPattern).setup().get();
        drawPattern(pattern, 2, 4, 6);
        drawPattern(pattern, 2, 4, 6);
        assertTrue(pattern.isFinishing());
        // Pausing, delivering the pattern screen's result, then resuming follows the order in
        // which a result reaches a screen coming back to the front.
        settings.pause();
        shadowOf(settings.get()).receiveResult(toPattern, shadowOf(pattern).getResultCode(), null);
        settings.resume();
        idle();
        assertTrue(settings.get().findViewById(R.id.app_lock_setting_tv_pattern).isSelected());
        assertFalse(settings.get().findViewById(R.id.app_lock_setting_tv_password).isSelected());

        // Pausing and resuming the summary screen makes it show the new mode; the text checked
        // after is the pattern one.
        summary.pause().resume();
        assertEquals("Unlock mode: Pattern Lock", text(summary.get(), R.id.setting_desc));
    }

    @Test
    public void destroyedServiceSchedulesItsRestartAndTheReceiverStartsIt() {
        lockList("[\"" + CHAT + "\"]");
        // Destroying the service must leave an alarm set for its restart.
        startLockService().destroy();
        // Drops the start made by startLockService, so the check below sees only the receiver's.
        shadowOf(app).clearStartedServices();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The intent saved in the alarm's PendingIntent is what the alarm would send.
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(LockRestarterBroadcastReceiver.class.getName(), restart.getComponent().getClassName());

        // Calls the receiver directly with that intent instead of letting the alarm fire.
        new LockRestarterBroadcastReceiver().onReceive(app, restart);
        assertNextService(LockService.class);
    }

    @Test
    public void applicationStartsTheServiceAtLaunchWhenAppsAreLocked() {
        lockList("[\"" + CHAT + "\"]");
        ((ApplicationClass) app).onCreate();
        assertNextService(LockService.class);
    }

    // Rules

    @Test
    public void patternSettingOpensThePatternScreenInstead() {
        // "pin" false selects pattern mode.
        prefs.edit().putBoolean("pin", false).commit();
        lockList("[\"" + CHAT + "\"]");
        startLockService();
        foreground(CHAT);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AppLockPatternActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(CHAT, opened.getStringExtra("lock_package_name"));
    }

    @Test
    public void lockScreenOpensOnceWhileTheLockedAppStaysInFront() {
        lockList("[\"" + CHAT + "\"]");
        startLockService();
        foreground(HOME);
        assertNull(shadowOf(app).getNextStartedActivity());
        foreground(CHAT);
        assertNotNull(shadowOf(app).getNextStartedActivity());

        // Three seconds pass with CHAT still the latest foreground event, and no second lock
        // screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyLockListStartsNothingAndStopsTheService() {
        lockList("[]");
        ((ApplicationClass) app).onCreate();
        // The "type" value is the same one given in the restart intent, which is checked elsewhere
        // to point at this receiver.
        new LockRestarterBroadcastReceiver().onReceive(app,
                new Intent(app, LockRestarterBroadcastReceiver.class).putExtra("type", "startlockserviceFromAM"));
        // Neither the application nor the receiver starts the service when the list is empty.
        assertNull(shadowOf(app).getNextStartedService());

        LockService service = startLockService().get();
        // A service started anyway with an empty list stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
