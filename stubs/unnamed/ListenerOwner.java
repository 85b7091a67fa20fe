package unnamed;

/** Stand-in for an AdMob internal (not served): the owner that a ForwardingListener is built for. */
public final class ListenerOwner {
}
