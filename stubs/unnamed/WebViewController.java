package unnamed;

/** Stand-in for an AdMob internal (not served): the controller of an ad's web view that EventDispatcher keeps. */
public interface WebViewController {
}
