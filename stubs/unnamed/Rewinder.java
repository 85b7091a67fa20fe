package unnamed;

/**
 * Stand-in for Glide's DataRewinder (served under another shape: rewindAndGet()/cleanup()): gives
 * back the data it wraps and releases it when done.
 */
public interface Rewinder<T> {
    T get();

    void release();

    /** Builds a Rewinder for data of one class. */
    interface Factory<T> {
        Rewinder<T> build(T data);

        Class<T> getDataClass();
    }
}
