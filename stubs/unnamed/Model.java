package unnamed;

/** Stand-in for an AdMob internal (not served): a name with its config. */
public class Model {
    public final String name;
    public final Config config;

    public Model(String name, Config config) {
        this.name = name;
        this.config = config;
    }
}
