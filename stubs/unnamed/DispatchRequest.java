package unnamed;

/** Stand-in for an AdMob internal (not served): a request a Dispatcher handles; the residue only passes it along. */
public class DispatchRequest {
}
