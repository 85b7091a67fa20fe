// Stand-in for the update-check result of the app's update checker (an AppUpdater-style library, not
// served here), under the name the app's code uses.
package unnamed;

/**
 * The latest version that a check found.
 */
public final class UpdateResult {

    public UpdateResult(String latestVersion) {
    }
}
