// Stand-in for the error type of the app's update checker (an AppUpdater-style library, not served
// here), under the name the app's code uses. The stand-in checker never reports one.
package unnamed;

/**
 * Why an update check failed.
 */
public final class UpdateEvent {
    private UpdateEvent() {
    }
}
