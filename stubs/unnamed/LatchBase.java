// Stand-in for ExoPlayer 2.14's MappingTrackSelector (served as
// com.google.android.exoplayer2.trackselection.MappingTrackSelector, with abstract selection methods
// the residue's LatchedState does not implement): the base it extends, with no members it uses.
package unnamed;

/** Base of a track selector that maps tracks to renderers. */
public abstract class LatchBase {
}
