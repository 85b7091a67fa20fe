package unnamed;

/** Stand-in for an AdMob internal (not served): the token of EventDispatcher's constructor; build() passes null. */
public final class DispatcherAccessToken {
    private DispatcherAccessToken() {
    }
}
