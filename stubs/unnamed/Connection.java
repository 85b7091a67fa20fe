package unnamed;

/**
 * Stand-in for OkHttp's Connection (OkHttp is not served): NetworkBridge only names the type.
 */
public interface Connection {
}
