package unnamed;

/** Stand-in for an AdMob internal (not served): looks a string up, with a fallback lookup, as futures. */
public interface TaskProvider {
    ResultFuture<String> fetch(String key);

    ResultFuture<String> fetchFallback(String key);
}
