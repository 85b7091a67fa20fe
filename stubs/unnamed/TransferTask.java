package unnamed;

/** Stand-in for an AdMob task-graph task (not served): ListenerDispatchTask only passes it on. */
public class TransferTask {
}
