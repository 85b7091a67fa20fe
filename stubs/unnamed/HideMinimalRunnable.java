// Stand-in for a lambda of ExoPlayer 2.14's StyledPlayerControlViewLayoutManager (not served under
// this name), as DelayedStartOwner, the residue's copy of that manager, uses it.
package unnamed;

/** Hides every bar at once (the manager's hide-all-bars step). */
public final class HideMinimalRunnable implements Runnable {
    public final DelayedStartOwner owner;

    public HideMinimalRunnable(DelayedStartOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showBottomBarSet.start();
    }
}
