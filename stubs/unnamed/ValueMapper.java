package unnamed;

/** Stand-in for a library function type (not served): maps one value to another. */
public interface ValueMapper {
    Object apply(Object input);
}
