/*
 * A Glide cache key for a URL given either as a URL object or as a string. Equality, the hash and
 * the disk-cache bytes all come from toStringUrl together with the headers object. toURL
 * separately builds an escaped URL for loading. The results of the costlier steps are cached in
 * fields on first use.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

public class UrlCacheKey implements Key {
    public int hashCodeCache;
    /**
     * volatile, so bytes computed on one thread are visible to others. Two threads may both
     * compute them, and both get equal bytes.
     */
    public volatile byte[] cacheKeyBytes;

    public final ConfigSource headers;
    public final URL url;
    public final String stringUrl;
    public String safeStringUrl;
    public URL parsedUrl;

    public UrlCacheKey(URL url) {
        ConfigSource headers = ConfigSource.instance;
        this.url = Objects.requireNonNull(url, "Argument must not be null");
        this.stringUrl = null;
        this.headers = Objects.requireNonNull(headers,
                "Argument must not be null");
    }

    /**
     * Only a null or empty string is rejected here. The text is not parsed, so a malformed URL
     * only fails later in toURL.
     */
    public UrlCacheKey(String url) {
        ConfigSource headers = ConfigSource.instance;
        this.url = null;
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = url;
        this.headers = Objects.requireNonNull(headers,
                "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        if (this.cacheKeyBytes == null) {
            // The bytes come from the unescaped URL string in Key.CHARSET, so keys with equal
            // strings feed the same bytes to the digest.
            this.cacheKeyBytes = this.toStringUrl().getBytes(Key.CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    public String toStringUrl() {
        String urlString;
        if (this.stringUrl != null) {
            urlString = this.stringUrl;
        } else {
            URL url = Objects.requireNonNull(this.url,
                    "Argument must not be null");
            urlString = url.toString();
        }
        return urlString;
    }

    public URL toURL() throws MalformedURLException {
        if (this.parsedUrl == null) {
            if (TextUtils.isEmpty(this.safeStringUrl)) {
                String urlString = this.stringUrl;
                if (TextUtils.isEmpty(urlString)) {
                    URL url = Objects.requireNonNull(this.url,
                            "Argument must not be null");
                    urlString = url.toString();
                }
                this.safeStringUrl = Uri.encode(urlString, "@#&=*+-_.,:!?()/~'%;$");
            }
            // Throws MalformedURLException for text that URL cannot parse. parsedUrl then stays
            // null, so the next call tries again.
            this.parsedUrl = new URL(this.safeStringUrl);
        }
        return this.parsedUrl;
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;
        if (object instanceof UrlCacheKey) {
            UrlCacheKey other = (UrlCacheKey) object;
            isEqual = this.toStringUrl().equals(other.toStringUrl())
                    && this.headers.equals(other.headers);
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a key whose combined hash is 0 recomputes on every call.
        // The result is 31 * urlHash + headersHash, e.g. 31 * 2 + 5 = 67.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.toStringUrl().hashCode();
            this.hashCodeCache = 31 * this.hashCodeCache + this.headers.hashCode();
        }
        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        return this.toStringUrl();
    }
}
