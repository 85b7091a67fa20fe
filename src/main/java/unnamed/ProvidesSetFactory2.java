/*
 * Provider that builds a set through TaskSetUtils.singletonIfEnabled from a task-set source and an
 * executor, and rejects a null result.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ProvidesSetFactory2
        implements ProviderFactory {
    public final Provider<TaskSetSource> firstProvider;
    public final Provider<Executor> secondProvider;

    /**
     * The setUtils argument is not stored; only the two providers are kept.
     */
    public ProvidesSetFactory2(TaskSetUtils setUtils,
                               Provider<TaskSetSource> sourceProvider,
                               Provider<Executor> executorProvider) {
        this.firstProvider = sourceProvider;
        this.secondProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Set set = TaskSetUtils.singletonIfEnabled(this.firstProvider.get(), this.secondProvider.get());
        // A null set fails here with a NullPointerException rather than being returned.
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        return set;
    }
}
