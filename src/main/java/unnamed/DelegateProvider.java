/*
 * Supplier whose get() calls the binding's provider with a new Binding built from that binding and
 * the injector, so each call creates a fresh object and nothing is cached here.
 */
package unnamed;

import java.util.function.Supplier;

public final class DelegateProvider implements Supplier {
    public final Module injector;
    public final Container binding;

    public DelegateProvider(Module injector, Container binding) {
        this.injector = injector;
        this.binding = binding;
    }

    @Override
    public Object get() {
        return binding.provider.create(new Binding(binding, injector));
    }
}
