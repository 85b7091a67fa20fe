// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not served
// here), under the name the app's code uses: a path into FirebaseDatabaseProvider's JSON tree.
package unnamed;

import java.util.Arrays;

/**
 * A location in the tree. child() goes one level down; addListener() reads the value there.
 */
public final class DatabaseNode {
    private final FirebaseDatabaseProvider database;
    private final String[] path;

    DatabaseNode(FirebaseDatabaseProvider database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /** The node below this one; a path with slashes goes down several levels. */
    public DatabaseNode child(String pathString) {
        String[] parts = pathString.split("/");
        String[] childPath = Arrays.copyOf(path, path.length + parts.length);
        System.arraycopy(parts, 0, childPath, path.length, parts.length);
        return new DatabaseNode(database, childPath);
    }

    /**
     * Reads the value at this node and hands it to the listener on the main thread: onDataChange
     * with the value (null when the node is missing), or onCancelled when the file can't be read.
     */
    public ValueListener addListener(final ValueListener listener) {
        // Delivers one read only; Firebase's addValueEventListener also calls back on every later
        // change.
        database.post(new Runnable() {
            @Override
            public void run() {
                Object node;
                try {
                    node = FirebaseDatabaseProvider.find(database.readTree(), path);
                } catch (Exception e) {
                    listener.onCancelled(new ErrorInfo("Can't read the database: " + e.getMessage()));
                    return;
                }
                listener.onDataChange(new DataSnapshotWrapper(node));
            }
        });
        return listener;
    }
}
