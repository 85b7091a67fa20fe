package unnamed;

/** Stand-in for an AdMob internal (not served): a server response that a FetchResult carries. */
public final class ServerResponse {
}
