/*
 * Wraps a value and an executor in a single ProviderBinding when FeatureFlags.bindingsEnabled is
 * true, and otherwise returns an empty set. The flag is read on each call, and both results are
 * immutable sets.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TaskSetUtils {
    public static <T> Set<ProviderBinding<T>> singletonIfEnabled(T t, Executor executor) {
        if (FeatureFlags.bindingsEnabled.get().booleanValue()) {
            return Collections.singleton(new ProviderBinding<>(t, executor));
        }
        return Collections.emptySet();
    }
}
