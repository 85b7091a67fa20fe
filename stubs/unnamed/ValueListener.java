// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database, not
// served here), under the name the app's code uses.
package unnamed;

/**
 * Receives the value read at a DatabaseNode, or the reason the read failed.
 */
public interface ValueListener {
    void onDataChange(DataSnapshotWrapper dataSnapshot);

    void onCancelled(ErrorInfo databaseError);
}
