package unnamed;

/** Stand-in for an AdMob internal (not served): an observer of ad video events that EventDispatcher binds to an executor. */
public interface VideoEventObserver {
}
