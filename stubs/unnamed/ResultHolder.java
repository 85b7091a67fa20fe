package unnamed;

/** Stand-in for a library result holder (not served): the lock and listener ListenerNotifier uses. */
public class ResultHolder {
    public final Object lock = new Object();
    public ResultListener listener;
}
