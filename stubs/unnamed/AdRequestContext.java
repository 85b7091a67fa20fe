package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * What an ad request knows of the app it comes from.
 */
public class AdRequestContext {
    public final Info info;

    public AdRequestContext(Info info) {
        this.info = info;
    }

    /** The request's environment. */
    public static final class Info {
        public final App app;

        public Info(App app) {
            this.app = app;
        }
    }

    /** The app the request comes from. */
    public static final class App {
        public final String name;

        public App(String name) {
            this.name = name;
        }
    }
}
