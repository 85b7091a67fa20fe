// Stand-in for ExoPlayer 2.14's OggPacket (package-private in the served jar): the packet reader
// that SampleTimeConverter creates; the residue calls nothing on it.
package unnamed;

/** Assembles packets from the pages of a stream. */
public final class PacketReader {

    /**
     * Holds no state; ExoPlayer's OggPacket keeps a page header and packet buffer.
     */
    public PacketReader() {
    }
}
