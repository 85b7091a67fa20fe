package unnamed;

/** Stand-in for an AdMob internal (not served): the dispatcher an ExecutorBundle carries. */
public interface TaskDispatcher {
}
