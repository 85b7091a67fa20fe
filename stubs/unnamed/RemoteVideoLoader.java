package unnamed;

/** Stand-in for an AdMob internal (not served): the loader of remote ad videos. */
public interface RemoteVideoLoader {
}
