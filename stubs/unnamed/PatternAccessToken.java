// Stand-in for the access token that the residue's PatternHolder takes (an ExoPlayer 2.14 internal,
// not served): it carries nothing.
package unnamed;

/** Marks a caller allowed to build a PatternHolder. */
public final class PatternAccessToken {
}
