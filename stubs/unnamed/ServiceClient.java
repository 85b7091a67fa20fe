package unnamed;

/** Stand-in for an AdMob internal (not served): a service client that a ProviderBindingFactory binds to an executor. */
public interface ServiceClient {
}
