package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Dagger module that binds the listener to the executor it is called on.
 */
public class o03 {
    public static Set<ProviderBinding<x03>> a(x03 listener, Executor executor) {
        return Collections.singleton(new ProviderBinding<>(listener, executor));
    }
}
