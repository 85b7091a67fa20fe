package unnamed;

/** Stand-in for an AdMob clock (not served): the current time in milliseconds. */
public interface TimeSource {
    long now();
}
