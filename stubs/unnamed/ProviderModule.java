package unnamed;

/** Stand-in for an AdMob dagger module (not served): the residue only passes it along. */
public class ProviderModule {
}
