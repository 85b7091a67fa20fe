package unnamed;

/** Stand-in for a library launcher (not served): starts work for a value. */
public interface TaskLauncher {
    void launch(String value);
}
