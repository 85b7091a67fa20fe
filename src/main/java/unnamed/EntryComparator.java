/*
 * A shared, stateless comparator that orders SampleQuantile samples by ascending index; both
 * arguments must be Sample instances or the casts throw.
 */
package unnamed;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    public static final EntryComparator INSTANCE = new EntryComparator();

    @Override
    public final int compare(Object first, Object second) {
        SampleQuantile.Sample firstSample = (SampleQuantile.Sample) first;
        SampleQuantile.Sample secondSample = (SampleQuantile.Sample) second;
        return firstSample.index - secondSample.index;
    }

}
