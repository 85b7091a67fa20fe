package unnamed;

/** Stand-in for an AdMob internal (not served): a source of task bindings that a set factory binds to an executor. */
public interface TaskSetSource {
}
