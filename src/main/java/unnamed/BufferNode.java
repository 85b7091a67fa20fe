/*
 * Node in a linked list of buffered byte ranges; the node spans length bytes from startOffset, and
 * releaseAndGetNext drops its block and returns the following node.
 */
package unnamed;

public final class BufferNode {
    public final long endOffset;
    public DataBlock data;
    public boolean isPending;
    public BufferNode next;
    public final long startOffset;

    public BufferNode(long startOffset, int length) {
        this.startOffset = startOffset;
        this.endOffset = startOffset + length;
    }

    public final BufferNode releaseAndGetNext() {
        this.data = null;
        return this.next;
    }
}
