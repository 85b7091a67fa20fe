package unnamed;

/**
 * Stand-in for Volley's Header (served com.android.volley.Header keeps its name and value in
 * private fields): one HTTP header as HeaderBundle reads it.
 */
public final class HeaderEntry {
    public final String name;
    public final String value;

    public HeaderEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
