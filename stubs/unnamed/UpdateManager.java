// Stand-in for the listener type of the app's update checker (an AppUpdater-style library, not served
// here), under the name the app's code uses: UpdateManager.Listener.
package unnamed;

/**
 * Holds the listener that AppUpdaterUtils reports to.
 */
public final class UpdateManager {
    private UpdateManager() {
    }

    /** Told the outcome of an update check. */
    public interface Listener {
        void onUpdateResult(UpdateResult update, Boolean isUpdateAvailable);

        void onUpdateEvent(UpdateEvent updateEvent);
    }
}
