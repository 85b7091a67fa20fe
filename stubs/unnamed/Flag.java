package unnamed;

/** Stand-in for an AdMob internal (not served): a named configuration flag with its default value. */
public final class Flag<T> {
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The flag's current value from the SDK's flag store (for PingConfig readers). */
    public T get() {
        return AdsSdk.instance.flagStore.get(this);
    }
}
