package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The ads code's listenable future: Guava's ListenableFuture.
 */
public interface ListenableValue<T> extends ListenableFuture<T> {
}
