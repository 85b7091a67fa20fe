package unnamed;

/** Stand-in for AdMob's flag store (not served): no remote configuration is reachable, so each flag reads as its default. */
public final class FlagStore {
    public <T> T get(Flag<T> flag) {
        return flag.defaultValue;
    }
}
