package unnamed;

/**
 * Stand-in for OkHttp's Address (OkHttp is not served): NetworkBridge only names the type.
 */
public final class Address {
}
