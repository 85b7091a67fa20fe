/*
 * Each get call returns a fresh UrlBuildEvents holding the will-build, did-build and
 * failed-to-build request events.
 */
package unnamed;

public final class RequestUrlProvider implements ProviderFactory {
  @Override
  public final Object get() {
    return new UrlBuildEvents(AdRequestEvent.REQUEST_WILL_BUILD_URL, AdRequestEvent.REQUEST_DID_BUILD_URL,
        AdRequestEvent.REQUEST_FAILED_TO_BUILD_URL);
  }
}
