// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database, not served
// here), under the name the app's code uses. It answers reads from a JSON tree kept in a file: the
// file named by the system property "firebase.database.file", else stubs/firebase-database.json.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The database: hands out references into the JSON tree and delivers every read on the main thread.
 */
public final class FirebaseDatabaseProvider {
    /** The system property that names the JSON file to serve. */
    public static final String FILE_PROPERTY = "firebase.database.file";
    /** The file served when the property is not set. */
    public static final String DEFAULT_FILE = "stubs/firebase-database.json";

    private static FirebaseDatabaseProvider instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseDatabaseProvider() {
    }

    public static synchronized FirebaseDatabaseProvider getInstance() {
        // This stub never fails here; Firebase's getInstance() throws IllegalStateException when
        // the default FirebaseApp has not been initialized.
        if (instance == null) {
            instance = new FirebaseDatabaseProvider();
        }
        return instance;
    }

    /** The root of the tree. */
    public DatabaseNode getReference() {
        return new DatabaseNode(this, new String[0]);
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Reads the file again on each call, so a read sees the file as it is now. */
    Object readTree() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(System.getProperty(FILE_PROPERTY, DEFAULT_FILE))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        }
        return new JSONTokener(bytes.toString("UTF-8")).nextValue();
    }

    /** Walks the tree along path: an object by key, an array by index. Null when a step is missing. */
    static Object find(Object tree, String[] path) {
        Object node = tree;
        for (String key : path) {
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).opt(key);
            } else if (node instanceof JSONArray) {
                try {
                    node = ((JSONArray) node).opt(Integer.parseInt(key));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else {
                return null;
            }
            if (node == null || node == JSONObject.NULL) {
                return null;
            }
        }
        return node;
    }
}
