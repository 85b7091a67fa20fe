/*
 * Drives the settings screen, the security-question screen, the disguise screen and its icon sheet
 * through clicks, then checks the "uvs_vidpix" preferences, the intents the shadow application
 * records and the enabled state of the nine launcher aliases. Each click is followed by a short
 * main-looper idle so posted work runs. A started activity is only recorded, not run, so to follow
 * a flow a test builds the next screen itself from the intent next() returns.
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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.CalculatorChangeActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.DisguiseActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SecurityActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SettingActivity;
import unnamed.IconChangeFragment;

/**
 * Settings: the security-question row, the disguise screen (reset password, launcher icon).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Prefix of the launcher alias components; suffixes 1 to 9 name the nine aliases.
     */
    private static final String ALIAS = "destiny.locker.calculator.hidevideo.photovault.Utils.launcher.Logo";

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE);
    }

    /**
     * The security row's label and the "reset" extra it sends both depend on whether an answer is
     * already saved.
     */
    @Test
    public void securityRowSetsTheQuestionAndReturnsToSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView row = settings.findViewById(R.id.text_set_security);
        assertEquals(app.getString(R.string.set_your_security_question), row.getText().toString());
        click(settings, R.id.text_set_security);
        Intent intent = next();
        assertEquals(SecurityActivity.class.getName(), intent.getComponent().getClassName());
        // A default of true makes a missing extra fail as well as a true one.
        assertFalse(intent.getBooleanExtra("reset", true));

        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
        ((EditText) security.findViewById(R.id.edit_answer)).setText("Paris");
        click(security, R.id.text_confirm);
        // The confirmation dialog's Got it button is what saves the answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_got_it).performClick();
        idle();
        assertEquals("Paris", prefs.getString("Security_value", ""));
        // From the settings no vault is opened on top: the screen just closes.
        assertNull(next());
        assertTrue(security.isFinishing());

        // A fresh settings screen reads the saved answer and switches the row to the reset label.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView resetRow = again.findViewById(R.id.text_set_security);
        assertEquals(app.getString(R.string.reset_your_security_question), resetRow.getText().toString());
        click(again, R.id.text_set_security);
        // A default of false makes a missing extra fail too.
        assertTrue(next().getBooleanExtra("reset", false));
    }

    @Test
    public void disguiseScreenOpensTheChangePinScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.text_disguise);
        Intent intent = next();
        assertEquals(DisguiseActivity.class.getName(), intent.getComponent().getClassName());
        DisguiseActivity disguise = Robolectric.buildActivity(DisguiseActivity.class, intent).setup().get();
        click(disguise, R.id.layout_reset_password);
        assertEquals(CalculatorChangeActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Position 4 in the grid is the fifth icon, stored as "Logo5"; answering yes must leave alias
     * 5 as the only enabled launcher alias.
     */
    @Test
    public void iconChangerEnablesExactlyThePickedLauncherAlias() {
        DisguiseActivity disguise = Robolectric.buildActivity(DisguiseActivity.class).setup().get();
        IconChangeFragment sheet = openIconSheet(disguise);
        pickIcon(sheet, 4);
        // Saving a pick that differs from the current icon asks for confirmation first.
        sheet.getView().findViewById(R.id.txt_save).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_icon_view_yes).performClick();
        idle();
        assertEquals("Logo5", prefs.getString("app_icon", ""));
        assertAliasEnabled(5);
    }

    /**
     * Saving the icon already in use (Logo1 when nothing is stored) shows no dialog, and answering
     * no for another pick writes nothing and leaves alias 1 enabled.
     */
    @Test
    public void iconChangerChangesNothingForTheIconInUseOrOnNo() {
        DisguiseActivity disguise = Robolectric.buildActivity(DisguiseActivity.class).setup().get();
        IconChangeFragment sheet = openIconSheet(disguise);
        // The sheet is itself a dialog, so before saving it is the latest one shown.
        Dialog sheetDialog = ShadowDialog.getLatestDialog();
        sheet.getView().findViewById(R.id.txt_save).performClick();
        idle();
        // Logo1 is already in use: no confirmation is asked.
        assertEquals(sheetDialog, ShadowDialog.getLatestDialog());

        pickIcon(sheet, 2);
        sheet.getView().findViewById(R.id.txt_save).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_icon_view_no).performClick();
        idle();
        // No "app_icon" value was written by either attempt.
        assertEquals("", prefs.getString("app_icon", ""));
        assertAliasEnabled(1);
    }

    // ---- helpers ----

    private IconChangeFragment openIconSheet(DisguiseActivity disguise) {
        click(disguise, R.id.change_icon_container);
        IconChangeFragment sheet = null;
        for (Object f : disguise.getSupportFragmentManager().getFragments()) {
            if (f instanceof IconChangeFragment) sheet = (IconChangeFragment) f;
        }
        assertNotNull(sheet);
        return sheet;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position with no laid-out row, and the
     * assert turns that into a clear failure.
     */
    private static void pickIcon(IconChangeFragment sheet, int position) {
        RecyclerView grid = sheet.getView().findViewById(R.id.recycler_views);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        idle();
    }

    /**
     * Alias 1 counts as enabled in the DEFAULT state as well, because with no override the
     * launcher resolves to it; every other alias must be explicitly enabled.
     */
    private void assertAliasEnabled(int chosen) {
        PackageManager pm = app.getPackageManager();
        for (int i = 1; i <= 9; i++) {
            int state = pm.getComponentEnabledSetting(new ComponentName(app, ALIAS + i));
            boolean enabled = state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || (state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && i == 1);
            // The message names the alias that failed.
            assertEquals("Logo" + i, i == chosen, enabled);
        }
    }

    /**
     * performClick returns true only when a click listener handled it, so a view without one fails
     * the test.
     */
    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /**
     * Advancing the clock 20 ms runs immediate posts and those with short delays.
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
