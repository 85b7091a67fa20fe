package unnamed;

/** Stand-in for an AdMob internal (not served): the controller of an ad web view that EventDispatcher keeps. */
public interface AdWebViewController {
}
