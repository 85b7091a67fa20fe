package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Remote mute-this-ad listener.
 */
public interface MuteListener {
}
