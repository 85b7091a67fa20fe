package unnamed;

/** Stand-in for an AdMob internal (not served): told each GASS event code with its elapsed time and any exception. */
public interface EventTimingListener {
    void reportEvent(int eventCode, long elapsedMillis, Exception exception);
}
