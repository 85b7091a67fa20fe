package unnamed;

/** Stand-in for an AdMob internal (not served): the AdChoices info of an in-stream ad. */
public interface AdChoicesInfo {
}
