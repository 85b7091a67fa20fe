package unnamed;

import java.util.Set;

/**
 * for retrieving Providers stored by key
 */
public interface ServiceLocator {
    <T> T getInstance(Class<T> key);

    <T> Set<T> getInstances(Class<T> key);

    <T> LazyProvider<T> getLazyProvider(Class<T> key);

    <T> InstanceProvider<Set<T>> getSetProvider(Class<T> key);

    <T> InstanceProvider<T> getProvider(Class<T> key);
}
