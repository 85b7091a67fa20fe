// Stand-in for a lambda of ExoPlayer 2.14's StyledPlayerControlViewLayoutManager (not served under
// this name), as DelayedStartOwner, the residue's copy of that manager, uses it.
package unnamed;

/** Hides the controls without animating (used when auto-hide animation is off). */
public final class HideWhenIdleRunnable implements Runnable {
    public final DelayedStartOwner owner;

    public HideWhenIdleRunnable(DelayedStartOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 2 is DelayedStartOwner's HIDDEN_COMPLETELY state, which makes the host GONE.
        owner.setControlsState(2);
    }
}
