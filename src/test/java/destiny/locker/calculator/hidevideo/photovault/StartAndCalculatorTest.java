/*
 * Covers the route from the launcher to the calculator and the calculator's sum, PIN, unlock and
 * forgot-PIN rules, plus the security question, changing the PIN and the stored launcher icon.
 * Permissions are switched at two levels, the shadow application's grants and the package's
 * requested-permission list, so both the context check and PackageManager.checkPermission answer
 * the same way. Calculator input is written as a string that keyId maps to key ids, and each key
 * click is followed by a 20 ms idle. Several tests read the calculator's own fields (clearView,
 * totalView, hintView, inPinMode, confirming, enteredPin) as well as the screen, and follow flows
 * by building each started activity from the intent next() returns.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorChangeActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.FirstTimeActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SecurityActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SpleshActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.VerifySecurityQuestionActivity;
import unnamed.InterstitialAdManager;

/**
 * The start (launcher alias, permission gate, splash) and the calculator disguise: sums, PIN setup,
 * unlock, forgot PIN, the security question, changing the PIN and the launcher icon.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndCalculatorTest {
    /**
     * Package name used to resolve the launcher entry and to reach the package info that
     * Robolectric holds.
     */
    private static final String PKG = "destiny.locker.calculator.hidevideo.photovault";
    /**
     * Alias class names are this prefix plus 1 to 9.
     */
    private static final String ALIAS = PKG + ".Utils.launcher.Logo";

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Robolectric builds a fresh application for each test, so prefs start empty unless the
        // test writes them.
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE);
    }

    // ---- jobs ----

    @Test
    public void launcherAliasPassesTheGateAndTheSplashOpensTheCalculator() {
        setPermissions(true);
        // The flag is static and so outlives a single test; resetting it to false shows that the
        // splash is what sets it true.
        InterstitialAdManager.adsPaused = false;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
        // resolveActivity returns the launcher-category component of this package that is enabled.
        ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        ComponentName launcher = new ComponentName(info.packageName, info.name);
        assertEquals(ALIAS + "1", launcher.getClassName());

        // Permissions are granted, so the gate starts the splash without waiting for the start
        // button.
        Robolectric.buildActivity(FirstTimeActivity.class, launch.setComponent(launcher)).setup();
        Intent splash = next();
        assertEquals(SpleshActivity.class.getName(), splash.getComponent().getClassName());

        SpleshActivity activity = Robolectric.buildActivity(SpleshActivity.class, splash).setup().get();
        idle();
        // The Firebase stand-in's ad node opened the gate and was mirrored into the ad prefs.
        assertTrue(InterstitialAdManager.adsPaused);
        assertFalse(app.getSharedPreferences("GoogleAds", Context.MODE_PRIVATE).getBoolean("AdShow", true));
        // Advancing the looper clock 11 seconds runs the splash's delayed start of the calculator.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(CalculatorActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Without permissions nothing starts until the start button is pressed; once the permission
     * activity reports every permission granted, the gate opens the splash and finishes.
     */
    @Test
    public void firstRunAsksForPermissionsAndGoesOnWhenTheyAreGranted() {
        setPermissions(false);
        FirstTimeActivity activity = Robolectric.buildActivity(FirstTimeActivity.class).setup().get();
        assertNull(next());
        click(activity, R.id.txt_start_us);
        // Dexter asks through its own activity; the user grants everything there.
        Intent ask = next();
        assertNotNull(ask);
        // The permission activity's class is known only from the intent, so activityClass loads it
        // by name.
        Activity dexter = Robolectric.buildActivity(activityClass(ask), ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Granted before the callback so any permission check made inside it passes.
        setPermissions(true);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported as granted.
        int[] results = new int[request.requestedPermissions.length];
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
        assertEquals(SpleshActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The gate stays shut while permissions are missing and opens on the next return once they are
     * granted.
     */
    @Test
    public void withoutPermissionsTheGateStaysShutUntilSettingsGrantThem() {
        setPermissions(false);
        FirstTimeActivity activity = Robolectric.buildActivity(FirstTimeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_start_us).getVisibility());
        // The result code is RESULT_CANCELED on both returns; only the permission state differs,
        // so the gate decides by checking permissions again.
        activity.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertNull(next());
        assertFalse(activity.isFinishing());
        // Back from the app's settings with everything granted goes straight to the calculator.
        setPermissions(true);
        activity.onActivityResult(101, Activity.RESULT_CANCELED, null);
        assertEquals(CalculatorActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Backing out of the splash before its delay has passed must stop the pending start of the
     * calculator.
     */
    @Test
    public void leavingTheSplashWithBackOpensNothingLater() {
        setPermissions(true);
        InterstitialAdManager.adsPaused = false;
        ActivityController<SpleshActivity> splash = Robolectric.buildActivity(SpleshActivity.class).setup();
        idle();
        splash.get().onBackPressed();
        // The splash is paused, stopped and destroyed before the clock moves, so the delayed work
        // runs against a destroyed activity.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(next());
    }

    /**
     * Multiplication binds first: 2+3*4 gives 14. After a backspace the dangling * is left out of
     * the total (2+3 gives 5), and appending 1.5 gives 2+3*1.5 = 6.5.
     */
    @Test
    public void calculatorComputesWithPrecedenceBackspaceAndDecimalPoint() {
        CalculatorActivity calc = calculator("1234");
        type(calc, "2+3*4=");
        assertEquals("2+3*4", calc.clearView.getText().toString());
        assertEquals("14", calc.totalView.getText().toString());
        type(calc, "<");
        assertEquals("2+3*", calc.clearView.getText().toString());
        assertEquals("5", calc.totalView.getText().toString());
        type(calc, "1.5=");
        assertEquals("6.5", calc.totalView.getText().toString());
    }

    /**
     * With no stored PIN the calculator starts in PIN mode; the first 1234= only asks for
     * confirmation, and the matching second entry saves it and leaves PIN mode.
     */
    @Test
    public void firstUseSetsTheFourDigitPinWithConfirmation() {
        CalculatorActivity calc = calculator(null);
        assertTrue(calc.inPinMode);
        type(calc, "1234=");
        assertEquals(app.getString(R.string.calc_hint_confirm_pin), calc.hintView.getText().toString());
        assertEquals("", prefs.getString("password", ""));
        type(calc, "1234=");
        assertEquals("1234", prefs.getString("password", ""));
        assertFalse(calc.inPinMode);
        assertEquals(app.getString(R.string.calc_hint_pin_saved), calc.hintView.getText().toString());
    }

    /**
     * The first correct unlock opens the security question and records "Sequrity_page_load" as
     * Yes; a later calculator reads that flag and opens the vault directly.
     */
    @Test
    public void storedPinOpensTheSecurityQuestionFirstAndTheVaultLater() {
        CalculatorActivity calc = calculator("2580");
        type(calc, "2580=");
        assertEquals(SecurityActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("Yes", prefs.getString("Sequrity_page_load", ""));

        CalculatorActivity again = calculator("2580");
        type(again, "2580=");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * A wrong four-digit entry opens nothing and leaves "Sequrity_page_load" unset.
     */
    @Test
    public void wrongPinOpensNothing() {
        CalculatorActivity calc = calculator("2580");
        type(calc, "2581=");
        assertNull(next());
        // Backspaces clear the previous entry, then 258, only three digits of the PIN, is
        // submitted and also opens nothing.
        type(calc, "<<<<<258=");
        assertNull(next());
        assertEquals("", prefs.getString("Sequrity_page_load", ""));
    }

    /**
     * Choosing a question and a non-empty answer enables confirm; the dialog repeats the question,
     * and Got it stores both prefs and opens the vault, unlike the settings route, which only
     * closes.
     */
    @Test
    public void securityQuestionIsSavedAndOpensTheVault() {
        SecurityActivity activity = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spinner_question);
        spinner.setSelection(2);
        idle();
        String question = spinner.getItemAtPosition(2).toString();
        ((EditText) activity.findViewById(R.id.edit_answer)).setText("Rex");
        assertTrue(activity.findViewById(R.id.text_confirm).isEnabled());
        click(activity, R.id.text_confirm);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.txt_question)).getText().toString());
        dialog.findViewById(R.id.txt_got_it).performClick();
        idle();
        assertEquals(question, prefs.getString("Security_key", ""));
        assertEquals("Rex", prefs.getString("Security_value", ""));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The change screen takes the current PIN, then the new PIN twice, stores it and finishes.
     */
    @Test
    public void changePinAsksCurrentThenNewTwiceAndStoresIt() {
        prefs.edit().putString("password", "1234").commit();
        CalculatorChangeActivity change = Robolectric.buildActivity(CalculatorChangeActivity.class).setup().get();
        typeChange(change, "1234=5678=5678=");
        assertEquals("5678", prefs.getString("password", ""));
        assertTrue(change.isFinishing());
        // The calculator now opens with the new PIN only.
        CalculatorActivity calc = calculator(null);
        type(calc, "1234=");
        assertNull(next());
        // Four backspaces clear the rejected 1234 before the new PIN is typed.
        type(calc, "<<<<5678=");
        assertEquals(SecurityActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * The six-sevens entry opens the forgot-PIN screen, which shows the stored question and
     * compares answers case-sensitively: "rex" is refused and "Rex" opens the vault.
     */
    @Test
    public void forgotPinCodeOpensTheSecurityQuestionWhoseAnswerOpensTheVault() {
        prefs.edit().putString("Security_key", "Your pet?").putString("Security_value", "Rex").commit();
        CalculatorActivity calc = calculator("1234");
        type(calc, "777777=");
        Intent verify = next();
        assertEquals(VerifySecurityQuestionActivity.class.getName(), verify.getComponent().getClassName());

        VerifySecurityQuestionActivity activity =
                Robolectric.buildActivity(VerifySecurityQuestionActivity.class, verify).setup().get();
        assertEquals("Your pet?", ((TextView) activity.findViewById(R.id.text_security_q)).getText().toString());
        EditText answer = activity.findViewById(R.id.edit_security_a);
        answer.setText("rex");
        click(activity, R.id.text_confirm);
        assertNull(next());
        // A refused answer shows the wrong-answer view instead of starting anything.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_answer_wrong).getVisibility());
        answer.setText("Rex");
        click(activity, R.id.text_confirm);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * A stored "Logo6" choice applied at start leaves alias 6 explicitly enabled and every other
     * alias, alias 1 included, explicitly disabled.
     */
    @Test
    public void storedIconChoiceEnablesExactlyThatLauncherAlias() {
        prefs.edit().putString("app_icon", "Logo6").commit();
        Robolectric.buildActivity(FirstTimeActivity.class).setup();
        PackageManager pm = app.getPackageManager();
        for (int i = 1; i <= 9; i++) {
            int state = pm.getComponentEnabledSetting(new ComponentName(app, ALIAS + i));
            assertEquals("Logo" + i, i == 6 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
        }
    }

    // ---- rules and error paths ----

    @Test
    public void calculatorDivisionAndOperatorRules() {
        // Worked cases: 7/2 gives 3.5, division by zero shows Error, a leading * or + is dropped
        // so -3+5 gives 2, 2*3.5 gives 7, and 10-4-3 groups left to right to give 3, not 11.
        CalculatorActivity calc = calculator("1234");
        type(calc, "7/2=");
        assertEquals("3.5", calc.totalView.getText().toString());
        // Each case starts from an empty display.
        clear(calc);
        type(calc, "8/0=");
        assertEquals("Error", calc.totalView.getText().toString());
        clear(calc);
        // A leading * or + is ignored; a leading - is a sign.
        type(calc, "*+-3+5=");
        assertEquals("-3+5", calc.clearView.getText().toString());
        assertEquals("2", calc.totalView.getText().toString());
        clear(calc);
        // A second operator replaces the first; one decimal point a number.
        type(calc, "2+*3..5=");
        assertEquals("2*3.5", calc.clearView.getText().toString());
        assertEquals("7", calc.totalView.getText().toString());
        clear(calc);
        type(calc, "10-4-3=");
        assertEquals("3", calc.totalView.getText().toString());
    }

    /**
     * In PIN mode + and . are ignored, so "12+.=" submits 12 and is refused as too short. Then 3,
     * 9, backspace, 4 extends it to 1234; a different confirmation resets to the first step
     * without saving, and 9999 entered twice is stored.
     */
    @Test
    public void pinSetupRefusesShortAndMismatchedPins() {
        CalculatorActivity calc = calculator(null);
        // Operators and the point are ignored in PIN mode, backspace trims.
        type(calc, "12+.=");
        assertEquals(app.getString(R.string.calc_hint_four_digits), calc.hintView.getText().toString());
        assertFalse(calc.confirming);
        type(calc, "39<4=");
        assertEquals("1234", calc.enteredPin);
        type(calc, "4321=");
        assertEquals(app.getString(R.string.calc_hint_pin_mismatch), calc.hintView.getText().toString());
        assertEquals("", prefs.getString("password", ""));
        assertTrue(calc.inPinMode);
        assertFalse(calc.confirming);
        type(calc, "9999=9999=");
        assertEquals("9999", prefs.getString("password", ""));
    }

    /**
     * The change screen refuses a short entry, a wrong current PIN, a new PIN equal to the current
     * one and a mismatched confirmation, keeping 1234 stored throughout. Then only the digits of
     * "4+4.44" are kept, giving 4444, which a matching confirmation stores.
     */
    @Test
    public void changePinRefusesWrongCurrentSameNewAndMismatchedConfirmation() {
        prefs.edit().putString("password", "1234").commit();
        CalculatorChangeActivity change = Robolectric.buildActivity(CalculatorChangeActivity.class).setup().get();
        TextView hint = change.findViewById(R.id.txt_suggestion);
        typeChange(change, "12=");
        assertEquals("Input Current Password", hint.getText().toString());
        typeChange(change, "<<1111=");
        assertEquals("Wrong password, please try again", hint.getText().toString());
        typeChange(change, "1234=1234=");
        assertEquals("Input 4-digit New Password and press = button", hint.getText().toString());
        typeChange(change, "<<<<5678=8765=");
        assertEquals("Input 4-digit New Password and press = button", hint.getText().toString());
        assertEquals("1234", prefs.getString("password", ""));
        // After a failed confirmation the new PIN can still be set; operators and the point don't go into it.
        typeChange(change, "4+4.44=4444=");
        assertEquals("4444", prefs.getString("password", ""));
    }

    @Test
    public void emptySecurityAnswerNeitherSavesNorOpensTheVault() {
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertFalse(security.findViewById(R.id.text_confirm).isEnabled());
        click(security, R.id.text_confirm);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", prefs.getString("Security_value", ""));

        // Forgot PIN with no question set: an empty answer matches nothing.
        VerifySecurityQuestionActivity verify =
                Robolectric.buildActivity(VerifySecurityQuestionActivity.class).setup().get();
        click(verify, R.id.text_confirm);
        assertNull(next());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.layout_answer_wrong).getVisibility());
    }

    // ---- helpers ----

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Grants or takes back storage and camera for the context and for PackageManager.checkPermission,
     * which Robolectric answers as granted for any permission the app's own manifest requests: a
     * taken-back permission is blanked out of the requested list.
     */
    private void setPermissions(boolean granted) {
        // This is the package info Robolectric keeps for the app, so editing its array changes
        // what checkPermission answers.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(PKG);
        // The original list is copied on the first call only, so later calls can restore names
        // that an earlier denial replaced with null.
        if (requested == null) requested = info.requestedPermissions.clone();
        for (int i = 0; i < requested.length; i++) {
            boolean gated = java.util.Arrays.asList(PERMISSIONS).contains(requested[i]);
            // When denied, each gated permission is nulled out of the requested list; when
            // granted, the original name is put back.
            info.requestedPermissions[i] = gated && !granted ? null : requested[i];
        }
        // Grants or denies the same permissions for context-level checks.
        if (granted) shadowOf(app).grantPermissions(PERMISSIONS);
        else shadowOf(app).denyPermissions(PERMISSIONS);
    }

    /**
     * Original requested-permission list, captured on the first setPermissions call; JUnit creates
     * a new test instance for each test, so each test starts with none.
     */
    private String[] requested;

    /**
     * Loads the activity class named by the intent's component; an unknown class fails the test as
     * an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A calculator with the given PIN stored (null keeps what prefs hold). */
    private CalculatorActivity calculator(String pin) {
        // commit writes synchronously, so the activity built next reads the new PIN.
        if (pin != null) prefs.edit().putString("password", pin).commit();
        return Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    /** Presses the calculator keys: digits, . + - * / =, and < for backspace. */
    private void type(CalculatorActivity calc, String keys) {
        // Each character becomes one key click followed by an idle.
        for (char key : keys.toCharArray()) click(calc, keyId(key));
    }

    /**
     * Uses the same key ids as the calculator screen.
     */
    private void typeChange(CalculatorChangeActivity change, String keys) {
        for (char key : keys.toCharArray()) click(change, keyId(key));
    }

    /**
     * Presses backspace until the expression line is empty.
     */
    private void clear(CalculatorActivity calc) {
        while (calc.clearView.length() > 0) click(calc, R.id.key_back);
    }

    /**
     * Any character not listed is treated as a digit: key - '0' indexes the digit table, so '7'
     * gives 7 and R.id.key_7.
     */
    private static int keyId(char key) {
        switch (key) {
            case '.': return R.id.key_dot;
            case '=': return R.id.key_equal;
            case '/': return R.id.key_divide;
            case '*': return R.id.key_multiply;
            case '-': return R.id.key_minus;
            case '+': return R.id.key_plus;
            case '<': return R.id.key_back;
            default:
                int[] digits = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
                        R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
                return digits[key - '0'];
        }
    }

    /**
     * performClick returns true only when a listener handled the click, so the assert catches a
     * key with no handler.
     */
    private void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /**
     * Advancing 20 ms runs immediate posts and those with short delays.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Pops a recorded started-activity intent, or null when none is pending.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }
}
