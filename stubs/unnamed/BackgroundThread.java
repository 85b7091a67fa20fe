package unnamed;

/** Stand-in for a library worker thread (not served): a thread with the given name. */
public class BackgroundThread extends Thread {
    public BackgroundThread(String name) {
        super(name);
    }
}
