package unnamed;

/** Stand-in for an AdMob internal (not served): the context of a request, passed to FetchResult. */
public final class RequestContext {
}
