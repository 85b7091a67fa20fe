package unnamed;

import android.webkit.ValueCallback;

/** Stand-in for an AdMob internal (not served): hands the text a page script returned to the extractor's listener. */
public final class TextCallback implements ValueCallback<String> {
    public final PageTextExtractor extractor;

    public TextCallback(PageTextExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public void onReceiveValue(String value) {
        extractor.pageListener.onPageText(extractor.pageInfo, value, extractor.includeHidden);
    }
}
