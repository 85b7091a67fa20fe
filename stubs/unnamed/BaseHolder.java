package unnamed;

/** Stand-in for a library base holder (not served): DefaultHolder adds nothing to it. */
public class BaseHolder {
}
