/*
 * Glide model loader for java.net.URL that turns each URL into a GlideUrl and delegates to a
 * GlideUrl-to-InputStream loader. Its nested factory obtains that delegate from the multi-model
 * factory.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader {
    public final ModelLoader<GlideUrl, InputStream> loader;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        this.loader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        URL url = (URL) model;
        // Width, height and options are passed unchanged to the delegate.
        return this.loader.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        URL url = (URL) model;
        // Every URL is accepted; only a model that is not a URL fails, at the cast.
        return true;
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Asks the multi-factory for the loader registered for GlideUrl models with
            // InputStream data.
            return new UrlModelLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }
}
