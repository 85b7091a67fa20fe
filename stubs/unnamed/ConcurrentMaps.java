package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentMap;

/** Stand-in for the Guava concurrent-map wrapper the residue casts to (not served under this name). */
public final class ConcurrentMaps {
    private ConcurrentMaps() {
    }

    /** A DelegatingConcurrentMap that forwards every call to the backing concurrent map. */
    public static class Wrapper<K, V> extends DelegatingConcurrentMap<K, V> {
        public final ConcurrentMap<K, V> backing;

        public Wrapper(ConcurrentMap<K, V> backing) {
            if (backing == null) {
                throw new NullPointerException();
            }
            this.backing = backing;
        }

        @Override
        protected Map<K, V> delegate() {
            return backing;
        }
    }
}
