// Stand-in for ExoPlayer 2.14's Allocation (served as com.google.android.exoplayer2.upstream.Allocation,
// whose array is named data): the residue reads the block's array as bytes.
package unnamed;

/** A block of memory handed out by an allocator: the array and the offset where the block starts. */
public final class DataBlock {
    public final byte[] bytes;
    public final int offset;

    public DataBlock(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
