package unnamed;

/**
 * Stand-in for Glide's package-private DataFetcherGenerator: starts data fetchers one after
 * another for a load.
 */
public interface DataFetcherGenerator {
    /** Starts the next fetcher; false when there is none left to try. */
    boolean startNext();

    void cancel();
}
