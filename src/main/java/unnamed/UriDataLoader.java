/*
 * Glide model loader for local Uris. handles accepts only the file, android.resource and content
 * schemes, and buildLoadData pairs an ObjectKey of the Uri with a fetcher made by the loader's
 * DataFetcherFactory. Three nested factories, for InputStream, ParcelFileDescriptor and
 * AssetFileDescriptor, each act as both the Glide ModelLoaderFactory and the DataFetcherFactory.
 * build returns a loader wrapping the factory itself, and buildFetcher creates the matching
 * local-Uri fetcher over the factory's ContentResolver.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriDataLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Compared against Uri.getScheme(). A Uri without a scheme gives null, which this
     * HashSet-backed set does not contain, so such a Uri is not handled.
     */
    public static final Set<String> SUPPORTED_SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    ContentResolver.SCHEME_FILE,
                                    ContentResolver.SCHEME_ANDROID_RESOURCE,
                                    ContentResolver.SCHEME_CONTENT)));

    /**
     * Decides the output data type; the loader only delegates fetcher creation to it.
     */
    public final DataFetcherFactory<Data> fetcherFactory;

    public UriDataLoader(DataFetcherFactory<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public boolean handles(Uri uri) {
        // The match is exact: a Uri with scheme "content" is accepted, one with "http" is
        // rejected, and so is "CONTENT".
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Width, height and options are ignored, and the cache key is the Uri alone, so two requests
     * for one Uri at different sizes share a key here.
     */
    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        return new LoadData<>(
                new ObjectKey(uri), fetcherFactory.buildFetcher(uri));
    }

    /**
     * Converts Uris to InputStreams.
     */
    public static class UriStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            DataFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public UriStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            // A new fetcher is made for each request, while the ContentResolver is shared by all
            // of them.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Passing this makes the factory serve as the new loader's DataFetcherFactory.
            return new UriDataLoader<>(this);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }

    }

    /**
     * Converts Uris to FileDescriptors.
     */
    public static class UriParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public UriParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(
                MultiModelLoaderFactory multiFactory) {
            return new UriDataLoader<>(this);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }

    }

    public static final class UriAssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public UriAssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(
                MultiModelLoaderFactory multiFactory) {
            return new UriDataLoader<>(this);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }

    }

    /**
     * Single-method contract between UriDataLoader and its factories; each nested factory
     * implements it for its own data type.
     */
    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }
}
