package unnamed;

/** Stand-in for an injection module / component runtime (Firebase components, AdMob; not served under this name): only passed along. */
public class Module {
}
