package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Options of a task factory (the residue does not keep them).
 */
public class TaskOptions {
}
