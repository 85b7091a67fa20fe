/*
 * Starts a new BackgroundThread for each value and returns immediately.
 */
package unnamed;

public final class ThreadLauncher implements TaskLauncher {
    public ThreadLauncher() {
    }

    @Override
    public final void launch(String value) {
        new BackgroundThread(value).start();
    }
}
