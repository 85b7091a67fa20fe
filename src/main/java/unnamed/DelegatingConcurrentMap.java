/*
 * Adds the atomic ConcurrentMap operations to a forwarding map by sending each one to the backing
 * map of ConcurrentMaps.Wrapper. A subclass that is not that wrapper fails with a
 * ClassCastException on these calls.
 */
package unnamed;

import com.google.common.collect.ForwardingMap;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ConcurrentMap;

public abstract class DelegatingConcurrentMap<K, V> extends ForwardingMap<K, V>
    implements ConcurrentMap<K, V> {

  @CanIgnoreReturnValue
  @Override
  public V putIfAbsent(K key, V value) {
    // Returns the value already present, or null when the key was newly inserted.
    return (V) ((ConcurrentMaps.Wrapper) this).backing.putIfAbsent(key, value);
  }

  @CanIgnoreReturnValue
  @Override
  public boolean remove(Object key, Object value) {
    return ((ConcurrentMaps.Wrapper) this).backing.remove(key, value);
  }

  @CanIgnoreReturnValue
  @Override
  public V replace(K key, V value) {
    return (V) ((ConcurrentMaps.Wrapper) this).backing.replace(key, value);
  }

  @CanIgnoreReturnValue
  @Override
  public boolean replace(K key, V oldValue, V newValue) {
    // Replaces only while the current value equals oldValue, and reports whether it did.
    return ((ConcurrentMaps.Wrapper) this).backing.replace(key, oldValue, newValue);
  }
}
