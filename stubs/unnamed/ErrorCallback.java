package unnamed;

/** Stand-in for an AdMob error callback (not served): receives a failure. */
public interface ErrorCallback {
    void onError(Throwable error);
}
