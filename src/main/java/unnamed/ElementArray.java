/*
 * Wraps a TrackGroup array so it can serve as a value key: equality compares array contents, and
 * the hash is computed once and cached.
 */
package unnamed;
import com.google.android.exoplayer2.source.TrackGroup;

import java.util.Arrays;

public final class ElementArray {
    public final int length;
    public final TrackGroup[] trackGroups;
    public int cachedHashCode;

    public ElementArray(TrackGroup... trackGroupInfoArr) {
        this.trackGroups = trackGroupInfoArr;
        this.length = trackGroupInfoArr.length;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && ElementArray.class == o.getClass() && Arrays.equals(this.trackGroups, ((ElementArray) o).trackGroups);
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty; if 527 plus the array hash were itself zero, the hash
        // would simply be recomputed on every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = 527 + Arrays.hashCode(this.trackGroups);
        }
        return this.cachedHashCode;
    }
}
