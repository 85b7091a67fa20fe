// Stand-in for ExoPlayer 2.14's SimpleSubtitleDecoder (served as
// com.google.android.exoplayer2.text.SimpleSubtitleDecoder, whose decode returns the served Subtitle,
// not the residue's TimelineIndex): a named decoder of whole subtitle samples.
package unnamed;

/** Decodes one sample of subtitle data into cues over time. */
public abstract class BaseSubtitleDecoder {

    /**
     * The name is dropped here, unlike ExoPlayer's decoder, which keeps it and returns it from
     * getName.
     */
    public BaseSubtitleDecoder(String name) {
    }

    /** Decodes size bytes of data; reset is true when the decoder must forget earlier samples. */
    public abstract TimelineIndex decode(byte[] data, int size, boolean reset);
}
