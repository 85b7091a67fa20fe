package unnamed;

/** Stand-in for an AdMob internal (not served): the page whose text a PageTextExtractor reads. */
public final class PageInfo {
}
