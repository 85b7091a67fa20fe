package unnamed;

import com.google.common.base.Function;

/** Stand-in for an AdMob internal (not served): what the cookie task gives when reading the cookies failed. */
public enum CookieFallbacks implements Function<Exception, String> {
    /** No cookies: the empty string. */
    DEFAULT;

    @Override
    public String apply(Exception failure) {
        return "";
    }
}
