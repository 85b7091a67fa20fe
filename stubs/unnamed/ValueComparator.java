// Stand-in for ExoPlayer 2.14's SlidingPercentile value comparator (served only as a private lambda):
// orders SampleQuantile samples by value.
package unnamed;

import java.util.Comparator;

/** Ascending by value. */
public final class ValueComparator implements Comparator<SampleQuantile.Sample> {
    public static final ValueComparator INSTANCE = new ValueComparator();

    @Override
    public int compare(SampleQuantile.Sample first, SampleQuantile.Sample second) {
        return Float.compare(first.value, second.value);
    }
}
