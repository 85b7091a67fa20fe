package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for AdMob's shaded Guava ListenableFuture (not served): the served Guava interface under the residue's name. */
public interface ListenableResult<V> extends ListenableFuture<V> {
}
