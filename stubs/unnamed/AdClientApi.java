package unnamed;

/** Stand-in for an AdMob internal (not served): the client API that creates the offline utils. */
public interface AdClientApi {
    OfflineUtils createOfflineUtils(ObjectHandle context, OfflineOptions options, int clientVersion);
}
