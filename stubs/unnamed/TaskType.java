package unnamed;

/** Stand-in for AdMob's task types (not served): only the types the residue names. */
public enum TaskType {
    WEBVIEW_COOKIE
}
