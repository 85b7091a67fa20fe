package unnamed;

/** Stand-in for an AdMob internal (not served): the owner of an ad's lifecycle that EventDispatcher keeps. */
public interface AdLifecycle {
}
