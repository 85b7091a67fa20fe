/*
 * Estimates quantiles over a sliding window of weighted samples whose total weight is capped at
 * maxWeight. addSample sorts with EntryComparator, appends, and trims excess weight from the head
 * of the list. getQuantile sorts with ValueComparator and walks cumulative weights. sortOrder
 * records which of the two orders the list is in (-1 when neither), so a sort runs only when the
 * order must switch. Removed samples go into a five-slot pool for reuse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class SampleQuantile {
    public static final int EMPTY_INDEX = 0;
    public int nextIndex;
    public final int maxWeight;
    public int sortOrder = -1;
    public final Sample[] samplePool = new Sample[5];
    public int poolSize;
    public final ArrayList<Sample> samples = new ArrayList<>();
    public int totalWeight;

    public static class Sample {
        public int index;
        public int weight;
        public float value;

        public Sample() {
        }
    }

    public SampleQuantile(int initialMaxWeight) {
        this.maxWeight = initialMaxWeight;
    }

    public void addSample(int weight, float value) {
        if (this.sortOrder != 1) {
            Collections.sort(this.samples, EntryComparator.INSTANCE);
            this.sortOrder = 1;
        }
        // Reuse a pooled sample when one is available
        Sample newSample = this.poolSize > 0 ? this.samplePool[--this.poolSize] : new Sample();
        // nextIndex increases with every sample added, so each sample gets an index different from
        // the earlier ones.
        newSample.index = this.nextIndex++;
        newSample.weight = weight;
        newSample.value = value;
        this.samples.add(newSample);
        this.totalWeight += newSample.weight;
        // Example: maxWeight 10, total 8, adding weight 5 gives 13. The head sample of weight 2 is
        // removed (total 11), then the next head, of weight 4, is cut to 3 (total 10).
        while (this.totalWeight > this.maxWeight) {
            int excessWeight = this.totalWeight - this.maxWeight;
            Sample oldSample = (Sample) this.samples.get(0);
            if (oldSample.weight <= excessWeight) {
                this.totalWeight -= oldSample.weight;
                this.samples.remove(0);
                // The pool keeps at most five spare samples; removed samples beyond that are
                // simply dropped.
                if (this.poolSize < 5) {
                    Sample[] sampleArr = this.samplePool;
                    int i = this.poolSize;
                    this.poolSize = i + 1;
                    sampleArr[i] = oldSample;
                }
            } else {
                oldSample.weight -= excessWeight;
                this.totalWeight -= excessWeight;
            }
        }
    }

    public float getQuantile(float quantile) {
        if (this.sortOrder != 0) {
            Collections.sort(this.samples, ValueComparator.INSTANCE);
            this.sortOrder = 0;
        }
        // Example: with total weight 10 and quantile 0.5 the target is 5, so the first sample in
        // value order whose running weight reaches 5 supplies the result.
        float desiredRunningWeight = quantile * ((float) this.totalWeight);
        int accumulatedWeight = 0;
        int i = 0;
        while (i < this.samples.size()) {
            Sample sample = (Sample) this.samples.get(i);
            accumulatedWeight += sample.weight;
            if (((float) accumulatedWeight) >= desiredRunningWeight) {
                return sample.value;
            }
            i++;
        }
        // Reached only when no running weight meets the target, such as a quantile above 1, or
        // when there are no samples at all, which gives NaN.
        if (this.samples.isEmpty()) {
            return Float.NaN;
        }
        return ((Sample) this.samples.get(this.samples.size() - 1)).value;
    }
}
