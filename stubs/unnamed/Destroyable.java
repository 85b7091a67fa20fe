package unnamed;

/** Stand-in for an AdMob internal (not served): something that can be destroyed. */
public interface Destroyable {
    void destroy();
}
