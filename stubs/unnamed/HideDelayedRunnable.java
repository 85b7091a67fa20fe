// Stand-in for a lambda of ExoPlayer 2.14's StyledPlayerControlViewLayoutManager (not served under
// this name), as DelayedStartOwner, the residue's copy of that manager, uses it.
package unnamed;

/** Hides the progress bar left after the main bar was hidden. */
public final class HideDelayedRunnable implements Runnable {
    public final DelayedStartOwner owner;

    public HideDelayedRunnable(DelayedStartOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideProgressSet.start();
    }
}
