/*
 * Joins the loaders that handle a model into one load. buildLoadData keeps the fetcher of each
 * non-null LoadData and takes the source key of the last one, or returns null when none was built.
 * The combined fetcher tries those fetchers in order and moves to the next on null data or a
 * failure. When the last one fails, it reports all the collected errors in one GlideException.
 */
package unnamed;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Glide's package-private MultiModelLoader: joins several loaders for one model and
 * data class. Its fetcher tries the loaders' fetchers in turn until one delivers data.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pools.Pool<List<Throwable>> throwablePool;

    public MultiModelLoader(List<ModelLoader<Model, Data>> modelLoaders,
            Pools.Pool<List<Throwable>> throwablePool) {
        this.modelLoaders = modelLoaders;
        this.throwablePool = throwablePool;
    }

    @Override
    public LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {
        Key sourceKey = null;
        List<DataFetcher<Data>> fetchers = new ArrayList<>(modelLoaders.size());
        for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
            if (modelLoader.handles(model)) {
                LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }
        if (fetchers.isEmpty() || sourceKey == null) {
            return null;
        }
        return new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, throwablePool));
    }

    @Override
    public boolean handles(Model model) {
        for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
            if (modelLoader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the fetchers one after another; the first that delivers data wins. */
    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> throwablePool;
        public int currentIndex;
        public Priority priority;
        public DataFetcher.DataCallback<? super Data> callback;
        public List<Throwable> exceptions;
        public boolean isCancelled;

        public MultiFetcher(List<DataFetcher<Data>> fetchers, Pools.Pool<List<Throwable>> throwablePool) {
            this.fetchers = fetchers;
            this.throwablePool = throwablePool;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            exceptions = throwablePool.acquire();
            if (exceptions == null) {
                exceptions = new ArrayList<>();
            }
            fetchers.get(currentIndex).loadData(priority, this);
            if (isCancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            if (exceptions != null) {
                exceptions.clear();
                throwablePool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void cancel() {
            isCancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @Override
        public Class<Data> getDataClass() {
            return fetchers.get(0).getDataClass();
        }

        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }

        @Override
        public void onDataReady(Data data) {
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void onLoadFailed(Exception e) {
            exceptions.add(e);
            startNextOrFail();
        }

        private void startNextOrFail() {
            if (isCancelled) {
                return;
            }
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                fetchers.get(currentIndex).loadData(priority, this);
            } else {
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }
    }
}
