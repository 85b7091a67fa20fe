package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Glide's package-private DecodeHelper: what one load asks for (model, size,
 * options, priority, signature, resource and transcode classes) together with the registry and
 * the disk cache it loads through.
 */
public final class DecodeHelper<Transcode> {
    public final LoadContext context;
    public final Object model;
    public final int width;
    public final int height;
    public final Options options;
    public final Priority priority;
    public final Key signature;
    public final Class<?> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final DiskCache diskCache;
    private List<Key> cacheKeys;

    public DecodeHelper(LoadContext context, Object model, int width, int height, Options options,
            Priority priority, Key signature, Class<?> resourceClass, Class<Transcode> transcodeClass,
            DiskCache diskCache) {
        this.context = context;
        this.model = model;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.signature = signature;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.diskCache = diskCache;
    }

    /** The source keys (and their alternates) of every loader that can load the model. */
    public List<Key> getCacheKeys() {
        if (cacheKeys == null) {
            List<Key> keys = new ArrayList<>();
            List<ModelLoader<Object, ?>> modelLoaders = context.registry.getModelLoaders(model);
            for (ModelLoader<Object, ?> modelLoader : modelLoaders) {
                ModelLoader.LoadData<?> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData == null) {
                    continue;
                }
                if (!keys.contains(loadData.sourceKey)) {
                    keys.add(loadData.sourceKey);
                }
                for (Key alternateKey : loadData.alternateKeys) {
                    if (!keys.contains(alternateKey)) {
                        keys.add(alternateKey);
                    }
                }
            }
            cacheKeys = keys;
        }
        return cacheKeys;
    }

    /** Whether the registry can decode data of this class into the requested resource. */
    public boolean hasLoadPath(Class<?> dataClass) {
        return context.registry.getLoadPath(dataClass, resourceClass, transcodeClass) != null;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    /** The part of Glide's context a load reads: its registry. */
    public static final class LoadContext {
        public final Registry registry;

        public LoadContext(Registry registry) {
            this.registry = registry;
        }
    }
}
