package unnamed;

/** Stand-in for AdMob's shaded Guava AsyncFunction used as a fallback (not served): turns a failure into a future. */
public interface AsyncFallback<I, O> {
    Task<O> apply(I input);
}
