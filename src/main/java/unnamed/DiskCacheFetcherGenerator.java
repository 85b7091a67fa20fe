/*
 * Finds source data in Glide's disk cache. For each cache key in turn, it looks up a file under
 * that key plus the helper's signature. It then tries that file's model loaders until one yields a
 * fetcher whose data class has a load path. That fetcher loads with this object as callback, and
 * success or failure goes to FetcherReadyCallback tagged DATA_DISK_CACHE. The indexes and the
 * loader list persist between startNext calls, so a later call resumes with the next loader before
 * the next key.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import java.io.File;
import java.util.List;

public class DiskCacheFetcherGenerator implements DataFetcherGenerator, DataFetcher.DataCallback<Object> {
    public final List<Key> cacheKeys;
    public final DecodeHelper<?> helper;
    public final FetcherReadyCallback callback;
    public int sourceIndex;
    public Key sourceKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile, so cancel sees the load data most recently set by startNext.
     */
    public volatile ModelLoader.LoadData<?> loadData;
    public File cacheFile;

    public DiskCacheFetcherGenerator(DecodeHelper<?> helper, FetcherReadyCallback callback) {
        this(helper.getCacheKeys(), helper, callback);
    }

    public DiskCacheFetcherGenerator(List<Key> cacheKeys, DecodeHelper<?> helper, FetcherReadyCallback callback) {
        // Starts at -1 so the first increment in startNext selects key 0.
        this.sourceIndex = -1;
        this.cacheKeys = cacheKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        while(true) {
            if (this.modelLoaders != null && this.modelLoaderIndex < this.modelLoaders.size()) {
                this.loadData = null;
                boolean started = false;
                // Loaders that return null, or whose data class has no load path, are skipped. If
                // all remaining loaders are skipped, the method returns false at once instead of
                // moving to the next key.
                while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
                    ModelLoader<File, ?> modelLoader = this.modelLoaders.get(this.modelLoaderIndex++);
                    DecodeHelper<?> decodeHelper = this.helper;
                    this.loadData = modelLoader.buildLoadData(this.cacheFile, decodeHelper.width, decodeHelper.height, decodeHelper.options);
                    if (this.loadData != null && this.helper.hasLoadPath(this.loadData.fetcher.getDataClass())) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        started = true;
                    }
                }
                return started;
            }

            ++this.sourceIndex;
            if (this.sourceIndex >= this.cacheKeys.size()) {
                return false;
            }

            Key sourceId = this.cacheKeys.get(this.sourceIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, this.helper.signature);
            this.cacheFile = this.helper.getDiskCache().get(originalKey);
            // On a miss the loop moves to the next key. With keys A and B where only B is cached,
            // the second pass sets B's loaders and the third pass starts them.
            if (this.cacheFile != null) {
                this.sourceKey = sourceId;
                this.modelLoaders = this.helper.context.registry.getModelLoaders(this.cacheFile);
                this.modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public void cancel() {
        ModelLoader.LoadData<?> currentLoadData = this.loadData;
        if (currentLoadData != null) {
            currentLoadData.fetcher.cancel();
        }
    }

    @Override
    public void onDataReady(Object data) {
        this.callback.onDataFetcherReady(this.sourceKey, data, this.loadData.fetcher, DataSource.DATA_DISK_CACHE, this.sourceKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        this.callback.onDataFetcherFailed(this.sourceKey, e, this.loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }
}
