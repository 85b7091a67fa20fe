/*
 * Holds a response body together with its headers, kept both as a name-to-value map and as an
 * ordered list of entries. Each secondary constructor derives whichever form it lacks: a list
 * becomes a case-insensitive map, and a map becomes a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

public class HeaderBundle {
    public final byte[] data;
    public final Map<String, String> headers;
    public final List<HeaderEntry> entries;
    public final boolean cacheable;


    public HeaderBundle(int code, byte[] data, Map<String, String> headers, List<HeaderEntry> entries, boolean cacheable, long networkTimeMs) {
        this.data = data;
        this.headers = headers;
        // The list is wrapped read-only so holders of this object cannot change it, while a null
        // list stays null.
        if (entries == null) {
            this.entries = null;
        } else {
            this.entries = Collections.unmodifiableList(entries);
        }

        this.cacheable = cacheable;
    }

    /**
     * The boolean argument is stored as cacheable.
     */
    public HeaderBundle(int code, byte[] data, boolean notModified, long networkTimeMs, List<HeaderEntry> headers) {
        this(
                code,
                data,
                toHeaderMap(headers),
                headers,
                notModified,
                networkTimeMs
        );
    }

    @Deprecated
    public HeaderBundle(byte[] data, Map<String, String> headers) {
        // Fills in status 200, cacheable false and time 0, and rebuilds the entry list from the
        // map.
        this(200, data, headers,
                toEntries(headers),
                false,
                0L
        );
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> toHeaderMap(List<HeaderEntry> entries) {
        Object result;
        // Null input yields null rather than an empty map, so callers can tell absent headers from
        // no headers.
        if (entries == null) {
            result = null;
        } else if (entries.isEmpty()) {
            result = Collections.emptyMap();
        } else {
            // Header names are matched without regard to case.
            result = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            Iterator<HeaderEntry> iterator = entries.iterator();

            while (iterator.hasNext()) {
                // Names that differ only in case collapse to one key and the later value wins:
                // "Set-Cookie: a" then "set-cookie: b" leaves the key "Set-Cookie" with value "b".
                HeaderEntry entry = iterator.next();
                ((Map<String, String>) result).put(entry.name, entry.value);
            }
        }

        return (Map<String, String>) result;
    }

    @SuppressWarnings("unchecked")
    private static List<HeaderEntry> toEntries(Map<String, String> headers) {
        Object result;
        if (headers == null) {
            result = null;
        } else if (headers.isEmpty()) {
            result = Collections.emptyList();
        } else {
            // List order follows the map's iteration order.
            result = new ArrayList<HeaderEntry>(headers.size());
            Iterator<Entry<String, String>> iterator = headers.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry<String, String> header = iterator.next();
                ((List<HeaderEntry>) result).add(new HeaderEntry(header.getKey(), header.getValue()));
            }
        }

        return (List<HeaderEntry>) result;
    }
}
