package unnamed;

import com.google.common.collect.ForwardingMap;

/** Stand-in for Guava's ForwardingMap under the residue's name: the served ForwardingMap, unchanged. */
public abstract class DelegatingMap<K, V> extends ForwardingMap<K, V> {
}
