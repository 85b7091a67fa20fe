package unnamed;

/**
 * Stand-in for OkHttp's StreamAllocation (OkHttp is not served): NetworkBridge only names the type.
 */
public final class StreamAllocation {
}
