package unnamed;

/** Stand-in for an AdMob internal (not served): an observer of ad impressions that EventDispatcher binds to an executor. */
public interface ImpressionObserver {
}
