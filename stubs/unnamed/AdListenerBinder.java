package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The ad listener an ad manager holds (IAdListener).
 */
public interface AdListenerBinder extends RemoteAdListener {
}
