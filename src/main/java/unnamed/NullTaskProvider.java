/*
 * A TaskProvider whose fetch and fetchFallback ignore the key and return
 * FutureUtils.immediateFuture(null), so no string comes from either path.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class NullTaskProvider implements TaskProvider {

    @Override
    public final ResultFuture<String> fetch(String str) {
        return FutureUtils.immediateFuture(null);
    }

    @Override
    public final ResultFuture<String> fetchFallback(String str) {
        return FutureUtils.immediateFuture(null);
    }
}
