package unnamed;

/** Stand-in for AdMob's shaded Guava AsyncFunction (not served): turns an input into a future. */
public interface Function<I, O> {
    Task<O> apply(I input) throws Exception;
}
