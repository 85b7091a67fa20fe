// Stand-in for the thread-label helper of ExoPlayer 2.14's AsynchronousMediaCodecAdapter (private in
// the served jar): names a codec thread after the track type it serves.
package unnamed;

/** Builds thread names. */
public final class TextFormat {

    private TextFormat() {
    }

    /** The prefix followed by Audio (type 1), Video (type 2) or Unknown(type). */
    public static String format(int trackType, String prefix) {
        StringBuilder label = new StringBuilder(prefix);
        if (trackType == 1) {
            label.append("Audio");
        } else if (trackType == 2) {
            label.append("Video");
        } else {
            label.append("Unknown(").append(trackType).append(")");
        }
        return label.toString();
    }
}
