package unnamed;

/** Stand-in for an AdMob internal (not served): told the text read from a page. */
public interface PageListener {
    void onPageText(PageInfo pageInfo, String text, boolean includeHidden);
}
