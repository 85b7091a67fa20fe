/*
 * Pools fixed 65536-byte DataBlocks. Released blocks are pushed onto a growable array of available
 * blocks, and allocatedCount drops by the same number. trimToTargetSize discards spare available
 * blocks so that allocated plus available blocks fit within the target size rounded up to whole
 * blocks. Every method is synchronized on the pool, and releaseAll wakes any thread waiting on the
 * pool's monitor.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class AllocationPool2 {
    public int allocatedCount;
    public DataBlock[] availableAllocations;
    public int availableCount;
    public final int individualSize;
    public final boolean sanitize;
    public final DataBlock[] singleHolder;
    public int targetBufferSize;

    public AllocationPool2() {
        Assertions.checkState(true);
        Assertions.checkState(true);
        this.sanitize = true;
        this.individualSize = 65536;
        this.availableCount = 0;
        this.availableAllocations = new DataBlock[100];
        this.singleHolder = new DataBlock[1];
    }

    public final synchronized void release(DataBlock dataBlock) {
        // Reuses one shared one-element array so that releasing a single block allocates nothing;
        // the method's lock keeps concurrent callers from sharing it.
        DataBlock[] dataBlockArr = this.singleHolder;
        dataBlockArr[0] = dataBlock;
        releaseAll(dataBlockArr);
    }

    public final synchronized void releaseAll(DataBlock[] dataBlockArr) {
        int i = this.availableCount;
        int length = dataBlockArr.length;
        DataBlock[] dataBlockArr2 = this.availableAllocations;
        // Grows the array to double its size or to the count that is needed, whichever is larger:
        // 100 slots with 90 available and 20 released become 200.
        if (i + length >= dataBlockArr2.length) {
            this.availableAllocations = (DataBlock[]) Arrays.copyOf(dataBlockArr2, Math.max(dataBlockArr2.length * 2, i + dataBlockArr.length));
        }
        for (DataBlock dataBlock : dataBlockArr) {
            byte[] bArr = dataBlock.bytes;
            // Each block's bytes must be null or exactly individualSize long.
            Assertions.checkState(bArr == null || bArr.length == this.individualSize);
            DataBlock[] dataBlockArr3 = this.availableAllocations;
            int i2 = this.availableCount;
            this.availableCount = i2 + 1;
            dataBlockArr3[i2] = dataBlock;
        }
        this.allocatedCount -= dataBlockArr.length;
        notifyAll();
    }

    public final synchronized void setTargetBufferSize(int i) {
        // Only a lower target trims at once; raising it leaves the pool unchanged.
        boolean z = i < this.targetBufferSize;
        this.targetBufferSize = i;
        if (z) {
            trimToTargetSize();
        }
    }

    public final synchronized void trimToTargetSize() {
        // Example: a target of 200000 needs ceil(200000/65536) = 4 blocks; with 1 allocated, 3 may
        // stay available, so of 5 available blocks, slots 3 and 4 are nulled.
        int max = Math.max(0, Util.ceilDivide(this.targetBufferSize, this.individualSize) - this.allocatedCount);
        int i = this.availableCount;
        if (max >= i) {
            return;
        }
        Arrays.fill(this.availableAllocations, max, i, (Object) null);
        this.availableCount = max;
    }
}
