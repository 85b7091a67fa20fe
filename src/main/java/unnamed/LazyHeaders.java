/*
 * Stores header values as a list of HeaderValue per header name and lazily joins them into one
 * name-to-string map. getValues builds that map on first use under double-checked locking and then
 * returns the same unmodifiable map on every later call. The nested Builder only supplies
 * defaults: a cleaned User-Agent taken from the http.agent system property. Equality and hashing
 * follow the header lists, not the cached map.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements ConfigSource {
    /**
     * Null until the first getValues call; volatile so a thread that sees it non-null also sees
     * the fully built map.
     */
    public volatile Map<String, String> headerCache;
    public final Map<String, List<HeaderValue>> headers;

    public static final class Builder {
        public static final String DEFAULT_USER_AGENT;
        public static final Map<String, List<HeaderValue>> DEFAULT_HEADERS;
        /**
         * Starts as the shared unmodifiable default map, which holds at most the User-Agent entry.
         */
        public Map<String, List<HeaderValue>> headers = DEFAULT_HEADERS;

        static {
            // A missing or empty property skips the cleaning loop and leaves the defaults without
            // a User-Agent header.
            String userAgent = System.getProperty("http.agent");
            if (!TextUtils.isEmpty(userAgent)) {
                int length = userAgent.length();
                StringBuilder sb = new StringBuilder(userAgent.length());
                for (int i = 0; i < length; i++) {
                    char c = userAgent.charAt(i);
                    // Control characters (except tab) and non-ASCII characters are replaced
                    if ((c <= 0x1f && c != '\t') || c >= 0x7f) {
                        sb.append('?');
                    } else {
                        sb.append(c);
                    }
                }
                userAgent = sb.toString();
            }
            DEFAULT_USER_AGENT = userAgent;
            // Capacity 2 is only a sizing hint, since at most one entry is ever added.
            Map<String, List<HeaderValue>> defaultHeaders = new HashMap<>(2);
            if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
                defaultHeaders.put("User-Agent", Collections.singletonList(new StringHeader(DEFAULT_USER_AGENT)));
            }
            DEFAULT_HEADERS = Collections.unmodifiableMap(defaultHeaders);
        }
    }

    public static final class StringHeader implements HeaderValue {
        public final String value;

        public StringHeader(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return this.value;
        }

        public boolean equals(Object other) {
            if (other instanceof StringHeader) {
                return this.value.equals(((StringHeader) other).value);
            }
            return false;
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("StringHeaderFactory{value='");
            sb.append(this.value);
            sb.append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    public LazyHeaders(Map<String, List<HeaderValue>> headers) {
        // The caller's map is wrapped, not copied, so this object itself offers no way to change
        // it.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getValues() {
        if (this.headerCache == null) {
            synchronized (this) {
                if (this.headerCache == null) {
                    // The second null check inside the lock stops two racing threads from both
                    // building and publishing a map.
                    this.headerCache = Collections.unmodifiableMap(buildHeaders());
                }
            }
        }
        return this.headerCache;
    }

    /**
     * Values within a name are joined with commas and empty values are skipped. A name whose
     * joined text ends up empty is left out entirely.
     */
    public final Map<String, String> buildHeaders() {
        Map<String, String> combinedHeaders = new HashMap<>();
        for (Map.Entry<String, List<HeaderValue>> headerEntry : this.headers.entrySet()) {
            StringBuilder sb = new StringBuilder();
            List<HeaderValue> values = headerEntry.getValue();
            int size = values.size();
            for (int i = 0; i < size; i++) {
                String value = values.get(i).getValue();
                if (!TextUtils.isEmpty(value)) {
                    sb.append(value);
                    // The comma test uses list position: ["a", "b"] gives "a,b", and ["", "b"]
                    // gives "b".
                    if (i != values.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String value2 = sb.toString();
            if (!TextUtils.isEmpty(value2)) {
                combinedHeaders.put(headerEntry.getKey(), value2);
            }
        }
        return combinedHeaders;
    }

    public boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) o).headers);
        }
        return false;
    }

    public int hashCode() {
        return this.headers.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LazyHeaders{headers=");
        sb.append(this.headers);
        sb.append('}');
        return sb.toString();
    }
}
