package unnamed;

import com.google.common.util.concurrent.ForwardingFuture;

/** Stand-in for AdMob's shaded Guava ForwardingFuture (not served): the served Guava ForwardingFuture under the residue's name. */
public abstract class ForwardingBase<V> extends ForwardingFuture<V> {
}
