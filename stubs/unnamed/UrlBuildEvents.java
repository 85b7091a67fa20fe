package unnamed;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The three events of one URL build: started, done and failed.
 */
public final class UrlBuildEvents {
    public final AdRequestEvent started;
    public final AdRequestEvent done;
    public final AdRequestEvent failed;

    public UrlBuildEvents(AdRequestEvent started, AdRequestEvent done, AdRequestEvent failed) {
        this.started = started;
        this.done = done;
        this.failed = failed;
    }
}
