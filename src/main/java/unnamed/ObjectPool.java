/*
 * LRU cache keyed by PoolKey, which combines a model with a width and height. PoolKey instances
 * are recycled through a static queue shared by every pool. obtain reuses a queued key or creates
 * a new one, and keys evicted from any cache are offered back to that queue.
 */
package unnamed;

import com.bumptech.glide.util.LruCache;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

public class ObjectPool<A, B> {
    public final LruCache<PoolKey<A>, B> cache;

    /**
     * maxSize goes to Glide's LruCache, which evicts least recently used entries once the total
     * size exceeds it.
     */
    public ObjectPool(long maxSize) {
        this.cache = new LruCache(maxSize) {
            // Evicted keys go back to the shared pool for reuse
            @Override
            public void onItemEvicted(Object key, Object value) {
                PoolKey poolKey = (PoolKey) key;
                Objects.requireNonNull(poolKey);
                Queue<PoolKey<?>> queue = PoolKey.pool;
                // The queue is a plain ArrayDeque shared by all caches, so every access locks on
                // it.
                synchronized (queue) {
                    queue.offer(poolKey);
                }
            }
        };
    }

    public static final class PoolKey<A> {
        public static final Queue<PoolKey<?>> pool;
        public A model;
        public int height;
        public int width;

        static {
            // Starts empty with initial capacity 0 and grows as evicted keys are offered back.
            pool = new ArrayDeque<>(0);
        }

        public static <A> PoolKey<A> obtain(A model, int width, int height) {
            PoolKey<A> poolKey;
            Queue<PoolKey<?>> queue = pool;
            synchronized (queue) {
                // poll() returns null on an empty queue, and a new key is then created below.
                poolKey = (PoolKey<A>) ((PoolKey) queue.poll());
            }
            if (poolKey == null) {
                poolKey = new PoolKey<>();
            }
            ((PoolKey) poolKey).model = model;
            ((PoolKey) poolKey).width = width;
            ((PoolKey) poolKey).height = height;
            return poolKey;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (!(obj instanceof PoolKey)) {
                return false;
            }
            PoolKey poolKey = (PoolKey) obj;
            // model must be non-null, because equals and hashCode call its methods.
            if (this.width == poolKey.width && this.height == poolKey.height && this.model.equals(poolKey.model)) {
                return true;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // For example, height 2, width 3 and a model hash of 5 give (2*31+3)*31+5 = 2020.
            return (((this.height * 31) + this.width) * 31) + this.model.hashCode();
        }
    }
}
