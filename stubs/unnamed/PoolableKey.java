package unnamed;

/**
 * Stand-in for Glide's package-private bitmap_recycle.Poolable (not usable from here): a pooled
 * key that GroupedLinkedMap releases when it drops a duplicate or an emptied group.
 */
public interface PoolableKey {
    /** Hands the key back to its pool; it must not be used afterwards. */
    void release();
}
