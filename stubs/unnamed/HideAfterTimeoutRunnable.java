// Stand-in for a lambda of ExoPlayer 2.14's StyledPlayerControlViewLayoutManager (not served under
// this name), as DelayedStartOwner, the residue's copy of that manager, uses it.
package unnamed;

/** Hides the main bar, then the progress bar 2000 ms later. */
public final class HideAfterTimeoutRunnable implements Runnable {
    public final DelayedStartOwner owner;

    public HideAfterTimeoutRunnable(DelayedStartOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideBottomBarSet.start();
        owner.postDelayedIfPositive(owner.hideDelayedRunnable, 2000L);
    }
}
