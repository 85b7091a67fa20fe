// Stand-in for ExoPlayer 2.14's WavHeader (package-private in the served jar): the values of a
// stream of fixed-size frames that FrameSeekMap reads.
package unnamed;

/** Sample rate and frame size of a stream of fixed-size frames. */
public final class StreamFormat {
    public final int sampleRate;
    public final int frameSize;

    public StreamFormat(int sampleRate, int frameSize) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
    }
}
