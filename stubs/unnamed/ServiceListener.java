package unnamed;

/** Stand-in for a measurement event listener (play-services-measurement internal, not served): the residue only passes it along. */
public interface ServiceListener {
}
