package unnamed;

/** Stand-in for an AdMob internal (not served): the options passed to the offline-utils creator. */
public interface OfflineOptions {
}
