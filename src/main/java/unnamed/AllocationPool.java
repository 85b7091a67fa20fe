/*
 * Pool of reusable Allocation objects of one fixed size. Released allocations are appended to a
 * growable array, and trimming drops spare ones beyond what the target byte size needs. All three
 * methods synchronize on the pool, so release, resizing and trimming see one consistent
 * availableCount and allocatedCount.
 */
package unnamed;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class AllocationPool {
    public int allocatedCount;
    public final Allocation[] singleton;
    public final boolean tracked;
    public Allocation[] availableAllocations;
    public int availableCount;
    public final int individualSize;
    public int targetSize;

    public AllocationPool(boolean tracked, int individualSize) {
        Assertions.checkArgument(individualSize > 0);
        Assertions.checkArgument(0 >= 0);
        this.tracked = tracked;
        this.individualSize = individualSize;
        availableCount = 0;
        availableAllocations = new Allocation[100];
        singleton = new Allocation[1];
    }

    /**
     * The array grows when the pooled count would reach or pass its length, to double or to the
     * exact need, whichever is larger: with 100 slots, 98 held and 5 released, it becomes 200
     * slots. notifyAll then wakes any thread waiting on this pool's monitor.
     */
    public synchronized void release(Allocation[] allocations) {
        int i = availableCount;
        int length = allocations.length + i;
        Allocation[] current = availableAllocations;
        if (length >= current.length) {
            availableAllocations = (Allocation[]) Arrays.copyOf(current, Math.max(current.length * 2, i + allocations.length));
        }
        for (Allocation allocation : allocations) {
            Allocation[] pool = availableAllocations;
            int i2 = availableCount;
            availableCount = i2 + 1;
            pool[i2] = allocation;
        }
        allocatedCount -= allocations.length;
        notifyAll();
    }

    /**
     * Trims only when the target shrinks; a larger target keeps what is pooled.
     */
    public synchronized void setTargetSize(int i) {
        boolean z = i < targetSize;
        targetSize = i;
        if (z) {
            trim();
        }
    }

    /**
     * Keeps only as many spare allocations as the target needs once live ones are counted:
     * targetSize 10000 with individualSize 4096 needs 3, so with 1 allocated, 2 stay and the slots
     * beyond are nulled.
     */
    public synchronized void trim() {
        int max = Math.max(0, Util.ceilDivide(targetSize, individualSize) - allocatedCount);
        int i = availableCount;
        if (max < i) {
            Arrays.fill(availableAllocations, max, i, (Object) null);
            availableCount = max;
        }
    }
}
