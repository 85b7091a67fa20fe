/*
 * Finds the launcher activity in the manifest, then drives a chain of up to twelve activities,
 * each built from the intent the previous one started. Each activity gets a simulated clock run in
 * half-second steps, and its permission requests are granted between the steps. Once the activity
 * starts another one or the steps run out, show prints the visible text that collect found and
 * renders the decor view to a PNG. The static handled field carries the last answered permission
 * request across ticks, so the same request is never answered twice.
 */
package destiny.locker.calculator.hidevideo.photovault;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Starts the app as the launcher would: `mvn test -Dtest=StartApp`. Surefire skips it otherwise.
 * It grants what the app asks for, lets the clock run, follows each activity that the app starts,
 * prints each screen's visible text and saves it as target/screens/NN-Name.png. It adds no behaviour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The parser is namespace-aware, so android: attributes are looked up with this URI and their
     * local name through getAttributeNS.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Test
    public void start() throws Exception {
        // The path is resolved against the working directory, so the run has to start at the
        // module root or parse throws.
        Element manifest = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        String launcher = findLauncher(manifest);
        // With no launcher entry the test prints a note and returns, which counts as a pass.
        if (launcher == null) {
            System.out.println("No launcher activity is in the build yet.");
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        // setClassName uses the app's own package, and the launcher category plus NEW_TASK
        // reproduce the intent a home screen sends.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File dir = new File("target/screens");
        dir.mkdirs();
        // At most twelve screens; the loop also ends as soon as a round produces no intent. For
        // example, splash then lock then main takes three rounds.
        for (int screen = 1; intent != null && screen <= 12; screen++) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Cleared so that the inner loop waits for this activity to start the next one.
            intent = null;
            // Thirty ticks of 500 ms give up to 15 simulated seconds, and the loop stops at the
            // first started activity. Permissions are granted on every tick because a request can
            // come after a delay.
            for (int tick = 0; tick < 30 && intent == null; tick++) {
                grantRequested(app, activity);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // Takes the oldest started intent off the shadow's queue, or null when there is
                // none.
                intent = shadowOf(app).getNextStartedActivity();
            }
            show(screen, activity, dir);
            // An intent without a component, such as an implicit one, cannot be built as a class,
            // so the chain stops there.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("Started outside the app: " + intent);
                intent = null;
            }
        }
    }

    /** The activity behind the first enabled MAIN/LAUNCHER entry. */
    private static String findLauncher(Element manifest) {
        // Used to expand relative names, for example ".Main" in package "a.b" becomes "a.b.Main".
        String pkg = manifest.getAttribute("package");
        // Activities are searched before aliases, and the first match wins.
        for (String tag : new String[] {"activity", "activity-alias"}) {
            NodeList entries = manifest.getElementsByTagName(tag);
            for (int i = 0; i < entries.getLength(); i++) {
                Element e = (Element) entries.item(i);
                // Only an explicit "false" is skipped; a missing attribute reads as "" and the
                // entry is kept.
                if ("false".equals(e.getAttributeNS(ANDROID, "enabled"))) continue;
                // Searches every descendant, so a LAUNCHER category in any intent-filter counts;
                // the action is not read.
                NodeList categories = e.getElementsByTagName("category");
                for (int c = 0; c < categories.getLength(); c++) {
                    String name = ((Element) categories.item(c)).getAttributeNS(ANDROID, "name");
                    if (name.equals(Intent.CATEGORY_LAUNCHER)) {
                        // An alias points at its real activity through targetActivity.
                        String target = tag.equals("activity")
                                ? e.getAttributeNS(ANDROID, "name") : e.getAttributeNS(ANDROID, "targetActivity");
                        return target.startsWith(".") ? pkg + target : target;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Compared by identity with the shadow's latest request; it is shared by every activity in the
     * chain.
     */
    private static ShadowActivity.PermissionsRequest handled;

    /** Grants the permissions that the activity asked for, as a user would. */
    private static void grantRequested(Application app, Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The same request object seen on a later tick is ignored, so the callback is delivered
        // only once.
        if (request == null || request == handled) return;
        handled = request;
        // Granting in the application shadow makes later permission checks report granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Delivers the result that the system would send after the dialog, with every entry
        // GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    private static void show(int screen, Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        for (String t : texts) System.out.println("   " + t);
        // A window that was never laid out has zero size; createBitmap rejects zero dimensions, so
        // only the text is printed then.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, screen 3 of SplashActivity is saved as 03-SplashActivity.png.
            File png = new File(dir, String.format("%02d-%s.png", screen, name));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons are TextViews, so their labels are collected too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, so the texts come out in layout order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
