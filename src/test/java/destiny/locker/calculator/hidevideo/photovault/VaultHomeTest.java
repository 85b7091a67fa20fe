/*
 * Robolectric tests that start the vault's activities and check what each one shows or registers:
 * the home screen online and offline, the About and More apps screens opened from settings, and
 * the app-open ad manager across a background and foreground cycle. Every test reads state through
 * the shared application object: its preferences, its registered receivers and its activity
 * lifecycle callbacks. The helper methods below read that state. One helper creates a
 * manifest-declared provider that the ad test needs. Another reaches the ad manager through
 * reflection.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import destiny.locker.calculator.hidevideo.photovault.Utils.AppOpenManager;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AboutActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MainActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.MoreAppsActivity;
import destiny.locker.calculator.hidevideo.photovault.Utils.activity.SettingActivity;
import unnamed.MainFragment;

/** The vault home, More apps and About with the network online, and the app-open ad on foreground. */
@RunWith(RobolectricTestRunner.class)
public class VaultHomeTest {
    /**
     * Robolectric gives each test a fresh application, so preferences, receivers and callbacks do
     * not carry over from one test to the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void vaultHomeOpensOnlineAndReadsTheAdConfig() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted to the main looper, so fragment transactions and queued callbacks
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // With the network online, no dialog appears; the offline test below expects one to be
        // showing.
        assertNull(ShadowDialog.getLatestDialog());
        boolean home = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The OR-assignment means one home fragment anywhere in the list is enough, in any
            // order.
            home |= f instanceof MainFragment;
        }
        assertTrue(home);
        // The ad-config node of the database (ads off) is mirrored into the prefs.
        assertTrue(app.getSharedPreferences("GoogleAds", Context.MODE_PRIVATE).contains("AdShow"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void settingsOpenAboutWithTheVersionAndMoreAppsOnline() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.nav_about).performClick();
        // This call consumes the recorded intent, so the later call gets the More apps intent and
        // not this one again.
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Built from the captured intent, so About starts with whatever extras settings put in it.
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("Version: 1.0", ((TextView) aboutActivity.findViewById(R.id.text_version)).getText().toString());

        settings.findViewById(R.id.txt_more_product).performClick();
        Intent more = shadowOf(settings).getNextStartedActivity();
        assertEquals(MoreAppsActivity.class.getName(), more.getComponent().getClassName());
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class, more).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(moreApps.isFinishing());
    }

    @Test
    public void appOpenAdLoadsOnStartAndOnReturnWithoutAFill() throws Exception {
        // The ad test needs the process-level foreground and background events, and these start
        // only once this provider exists.
        installManifestProvider("destiny.locker.calculator.hidevideo.photovault.lifecycle-process");
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenManager manager = appOpenManager();
        // Kept so the test can check by identity that returning to the foreground starts a new
        // load.
        Object firstLoad = manager.loadCallback;
        assertNotNull(firstLoad);
        // The test environment gives no ad fill, so a load starts but no ad is stored.
        assertNull(manager.appOpenAd);
        assertEquals(controller.get(), manager.currentActivity);

        // To the background (the process stops after a short delay) and back to the foreground.
        controller.pause().stop();
        // One second outlasts the short stop delay, so the process counts as backgrounded before
        // the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A different callback object shows that a fresh load was requested on return.
        assertNotSame(firstLoad, manager.loadCallback);
        assertNull(manager.appOpenAd);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void offlineTheHomeWaitsForANetworkOnlyWhileItIsOpen() {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection at launch.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one receiver, so registering it twice would also fail this check.
        assertEquals(1, networkReceivers());

        // Zero after destroy shows the receiver is unregistered somewhere in teardown.
        controller.pause().stop().destroy();
        assertEquals(0, networkReceivers());
    }

    /**
     * Counts by receiver type, so receivers registered by other components are ignored.
     */
    private int networkReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof MainActivity.NetworkReceiver) count++;
        }
        return count;
    }

    /** Creates a provider that the manifest declares, as the device does at the app's start (Robolectric doesn't). */
    @SuppressWarnings("unchecked")
    private void installManifestProvider(String authority) throws ClassNotFoundException {
        // The manifest entry gives the provider's class name; if no provider resolves for the
        // authority, the next line fails.
        ProviderInfo info = app.getPackageManager().resolveContentProvider(authority, 0);
        Robolectric.setupContentProvider((Class<ContentProvider>) Class.forName(info.name), authority);
    }

    /** The manager that ApplicationClass started; it registers itself for the activity callbacks. */
    private AppOpenManager appOpenManager() {
        // Reads the framework's private list of registered lifecycle callbacks, because the
        // manager keeps no reference the test could reach.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        // Fails the test outright instead of returning null.
        throw new AssertionError("ApplicationClass started no AppOpenManager");
    }
}
