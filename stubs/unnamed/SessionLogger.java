package unnamed;

/** Stand-in for Crashlytics' native session files provider (not served): the residue only hands out an instance. */
public interface SessionLogger {
}
