/*
 * Lets Glide load Android asset files addressed by file URIs under android_asset. handles decides
 * whether a Uri fits. buildLoadData keys the load on the whole Uri and asks a DataFetcherFactory
 * for a fetcher on the trimmed asset path. The two nested factories both build those fetchers and
 * turn themselves into loaders through transform, one yielding InputStreams and one yielding
 * ParcelFileDescriptors.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.signature.ObjectKey;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader {
  public final AssetManager assets;
  public final AssetUriLoader.DataFetcherFactory<Data> fetcherFactory;

  public AssetUriLoader(AssetManager assets, AssetUriLoader.DataFetcherFactory<Data> factory) {
    this.assets = assets;
    this.fetcherFactory = factory;
  }

  @Override
  public boolean handles(Object model) {
    // The model is cast without a check, so a non-Uri model throws ClassCastException. A URI with
    // scheme file and path segments android_asset, img, a.png is accepted; one with no path
    // segments is rejected before get(0) is reached.
    Uri uri = (Uri) model;
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override
  public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    Uri uri = (Uri) model;
    // Drops the first 22 characters of the URI string and passes the remainder as the asset path.
    return new ModelLoader.LoadData<>(
        new ObjectKey(uri), fetcherFactory.buildFetcher(assets, uri.toString().substring(22)));
  }

  public static class FileDescriptorFactory
      implements Converter<Uri, ParcelFileDescriptor>, AssetUriLoader.DataFetcherFactory<ParcelFileDescriptor> {
    public final AssetManager assetManager;

    public FileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String assetPath) {
      return new FileDescriptorAssetPathFetcher(assetManager, assetPath);
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> transform(ModelLoaderRegistry registry) {
      return new AssetUriLoader<>(assetManager, this);
    }
  }

  public static class StreamFactory implements Converter<Uri, InputStream>, AssetUriLoader.DataFetcherFactory<InputStream> {
    public final AssetManager assetManager;

    public StreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String assetPath) {
      return new StreamAssetPathFetcher(assetManager, assetPath);
    }

    @Override
    public ModelLoader<Uri, InputStream> transform(ModelLoaderRegistry registry) {
      return new AssetUriLoader<>(assetManager, this);
    }
  }

  public interface DataFetcherFactory<Data> {
    DataFetcher<Data> buildFetcher(AssetManager assetManager, String assetPath);
  }
}
