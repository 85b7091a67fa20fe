/*
 * Provider whose get returns the module's bridge field as it is. When that field is null, it
 * throws NullPointerException with the @Provides message.
 */
package unnamed;

import java.util.Objects;

public final class ProvidesBridgeFactory implements ProviderFactory {
    public final BridgeModule module;

    public ProvidesBridgeFactory(BridgeModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        JsBridge js = this.module.bridge;
        Objects.requireNonNull(js, "Cannot return null from a non-@Nullable @Provides method");
        return js;
    }
}
