package unnamed;

import java.util.Set;

/** Stand-in for an AdMob internal (not served): holds a set of listener bindings. */
public class CachedEntrySet {
    public final Set<ProviderBinding<BindingSpec>> bindings;

    public CachedEntrySet(Set<ProviderBinding<BindingSpec>> bindings) {
        this.bindings = bindings;
    }
}
