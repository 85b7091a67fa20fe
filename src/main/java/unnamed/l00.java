/*
 * Builds Glide model loaders from registered entries, each pairing a model class and a data class
 * with a factory. build() collects every entry that matches both requested classes and returns
 * either the single loader or a MultiModelLoader over all matches. Factories receive this instance
 * and may request loaders again while being built. activeEntries marks entries mid-build so such
 * nested calls skip them instead of recursing. All public lookups are synchronized, and any
 * failure clears activeEntries so no entry stays blocked.
 */
package unnamed;

import androidx.core.util.Pools;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class l00 extends MultiModelLoaderFactory {
    public static final LoaderFactory DEFAULT_FACTORY = new LoaderFactory();
    /**
     * Loader that handles nothing, returned when the only matches were skipped as mid-build.
     */
    public static final ModelLoader<Object, Object> EMPTY_LOADER = new NullModelLoader();

    public final List<LoaderEntry<?, ?>> loaders;
    /**
     * Entries whose factory is currently running, and so are excluded from nested lookups.
     */
    public final Set<LoaderEntry<?, ?>> activeEntries;
    public final Pools.Pool<List<Throwable>> throwablePool;
    public final LoaderFactory factory;

    public l00(Pools.Pool<List<Throwable>> throwablePool) {
        super(throwablePool);
        LoaderFactory defaultFactory = DEFAULT_FACTORY;
        loaders = new ArrayList<>();
        activeEntries = new HashSet<>();
        this.throwablePool = throwablePool;
        this.factory = defaultFactory;
    }

    public final <Model, Data> ModelLoader<Model, Data> buildModelLoader(
            LoaderEntry<?, ?> entry) {

        // Passing this lets the factory look up other loaders, which is where nested calls come
        // from. A null loader is rejected.
        ModelLoader<Model, Data> loader = (ModelLoader<Model, Data>)
                entry.factory.build(this);
        Objects.requireNonNull(loader, "Argument must not be null");
        return loader;
    }

    public synchronized <Model, Data> ModelLoader<Model, Data> build(
            Class<Model> modelClass, Class<Data> dataClass) {

        try {
            List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;

            for (LoaderEntry<?, ?> entry : this.loaders) {

                // entries that are currently being built are skipped to avoid recursion
                if (activeEntries.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }

                // An entry matches when its classes are supertypes of the requested ones: an entry
                // for Object matches a String request.
                if (entry.modelClass.isAssignableFrom(modelClass)
                        && entry.dataClass.isAssignableFrom(dataClass)) {

                    // The entry is marked only for the duration of its own factory call.
                    activeEntries.add(entry);
                    loaders.add(this.<Model, Data>buildModelLoader(entry));
                    activeEntries.remove(entry);
                }
            }

            ModelLoader<Model, Data> result;
            if (loaders.size() > 1) {
                Objects.requireNonNull(factory);
                result = new MultiModelLoader<>(loaders, throwablePool);
            } else if (loaders.size() == 1) {
                result = loaders.get(0);
            } else if (ignoredAnyEntries) {
                result = (ModelLoader<Model, Data>) EMPTY_LOADER;
            } else {
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
            return result;
        } catch (Throwable r3) {
            // A throw from a factory would leave entries marked active, so the set is cleared
            // before rethrowing.
            activeEntries.clear();
            throw r3;
        }
    }

    public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(Class<Model> modelClass) {
        try {
            List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
            for (LoaderEntry<?, ?> entry : this.loaders) {
                // Matches on model class only, and entries mid-build are skipped silently here.
                if (!activeEntries.contains(entry)
                        && entry.modelClass.isAssignableFrom(modelClass)) {
                    activeEntries.add(entry);
                    loaders.add(this.<Model, Object>buildModelLoader(entry));
                    activeEntries.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable r2) {
            activeEntries.clear();
            throw r2;
        }
    }

    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (LoaderEntry<?, ?> entry : loaders) {
            // Data classes are collected once each, in registration order.
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    public static class NullModelLoader implements ModelLoader<Object, Object> {

        @Override
        public boolean handles(Object o) {
            return false;
        }

        @Override
        public ModelLoader.LoadData<Object> buildLoadData(Object o, int i, int j, Options options) {
            return null;
        }
    }

    public static class LoaderFactory {
    }

    /**
     * One registration: model class, data class and the factory that builds loaders for them.
     */
    public static class LoaderEntry<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;

        public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

        public LoaderEntry(
                Class<Model> modelClass,
                Class<Data> dataClass,
                ModelLoaderFactory<? extends Model, ? extends Data> factory) {

            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }
}
