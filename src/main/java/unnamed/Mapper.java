package unnamed;

/**
 * a basic map function
 */
public interface Mapper<D, R> {
    /**
     * Returns the result of mapping d.
     */
    R apply(D d);
}
