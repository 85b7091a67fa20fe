package unnamed;

/** Stand-in for an AdMob internal (not served): a task waiting to be run; the residue only passes it along. */
public class PendingTask {
}
