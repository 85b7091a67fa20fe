// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served
// here), under the name the app's code uses.
package unnamed;

/**
 * Why a read was cancelled.
 */
public final class ErrorInfo {

    /**
     * The message is dropped here, unlike DatabaseError, which keeps it for getMessage().
     */
    ErrorInfo(String message) {
    }
}
