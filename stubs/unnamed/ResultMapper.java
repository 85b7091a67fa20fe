package unnamed;

/** Stand-in for an AdMob shaded function (not served): maps one value to another. */
public interface ResultMapper {
    Object apply(Object input);
}
