/*
 * Glide ModelLoader that turns a string model into a Uri and hands loading to a Uri loader for the
 * same data type. The three nested factories build it from the registry for AssetFileDescriptor,
 * InputStream and ParcelFileDescriptor data.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class UriModelLoader<Data> implements ModelLoader {
    public final ModelLoader<Uri, Data> uriLoader;

    public UriModelLoader(ModelLoader<Uri, Data> uriLoader2) {
        this.uriLoader = uriLoader2;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri;
        // handles accepts any model, so only String models may reach this cast.
        String str = (String) obj;
        // A null or empty string gives no Uri and therefore no load data.
        if (TextUtils.isEmpty(str)) {
            uri = null;
        } else if (str.charAt(0) == '/') {
            uri = Uri.fromFile(new File(str));
        } else {
            Uri parse = Uri.parse(str);
            uri = parse.getScheme() == null ? Uri.fromFile(new File(str)) : parse;
        }
        // Returning null tells Glide this loader can't serve the model, which also happens when
        // the wrapped loader rejects the Uri.
        if (uri == null || !this.uriLoader.handles(uri)) {
            return null;
        }
        return this.uriLoader.buildLoadData(uri, i, i2, options);
    }

    @Override
    public boolean handles(Object obj) {
        return true;
    }

    public static final class AssetFileDescriptorFactory implements Converter<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> transform(ModelLoaderRegistry multiModelLoaderFactory) {
            return new UriModelLoader<>(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class InputStreamFactory implements Converter<String, InputStream> {
        @Override
        public ModelLoader<String, InputStream> transform(ModelLoaderRegistry multiModelLoaderFactory) {
            return new UriModelLoader<>(multiModelLoaderFactory.build(Uri.class, InputStream.class));
        }
    }

    public static class ParcelFileDescriptorFactory implements Converter<String, ParcelFileDescriptor> {
        @Override
        public ModelLoader<String, ParcelFileDescriptor> transform(ModelLoaderRegistry multiModelLoaderFactory) {
            return new UriModelLoader<>(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }
}
