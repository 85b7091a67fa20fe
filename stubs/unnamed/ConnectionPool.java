package unnamed;

/**
 * Stand-in for OkHttp's ConnectionPool (OkHttp is not served): NetworkBridge only names the type.
 */
public final class ConnectionPool {
}
