/*
 * On every get, passes fresh values from the data and executor providers to o03.a and returns the
 * result as a Set, throwing NullPointerException with the given message if that result is null.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SetFactory implements ProviderFactory {
    public final Provider<x03> dataProvider;
    public final Provider<Executor> executorProvider;

    public SetFactory(o03 module, Provider<x03> dataProvider, Provider<Executor> executorProvider) {
        this.dataProvider = dataProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        return (Set) Objects.requireNonNull(o03.a(this.dataProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
