// Stand-in for ExoPlayer 2.14's DefaultTrackSelector.Parameters (served, but built only through its
// builder there): the parameter set LatchedState holds; the residue reads none of its values.
package unnamed;

/** The parameters a track selector currently uses. */
public final class LatchState {

    public LatchState() {
    }
}
