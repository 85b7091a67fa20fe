// Stand-in for the track value that the residue's ExtractorCallback receives (an ExoPlayer 2.14
// extractor internal, not served under this name); the residue reads none of its members.
package unnamed;

/** The data of one track found while parsing a stream. */
public final class TrackData {
}
