package unnamed;

/** Stand-in for a library status callback (not served): the two events EmptyCallback receives. */
public interface StatusCallback {
    void onStatus(int status);

    void onComplete();
}
