package unnamed;

/**
 * Stand-in for OkHttp's Route (OkHttp is not served): NetworkBridge only names the type.
 */
public final class Route {
}
