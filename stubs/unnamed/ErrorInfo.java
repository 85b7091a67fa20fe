// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database, not served
// here), under the name the app's code uses.
package unnamed;

/**
 * Why a read was cancelled.
 */
public final class ErrorInfo {
    private final String message;

    ErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
