/*
 * Glide ModelLoader that passes the model itself through as the loaded data, with no conversion
 * and no I/O. The factory always returns the shared INSTANCE. buildLoadData keys each load on the
 * model through ObjectKey and wraps the model in a DirectDataFetcher, which hands it to the
 * callback at once.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.signature.ObjectKey;

/** A simple ModelLoader that returns the model provided as the data for loading. */
public class DirectModelLoader<Model> implements ModelLoader<Model, Model> {
  @SuppressWarnings("rawtypes")
  public static final DirectModelLoader<?> INSTANCE = new DirectModelLoader();

  /** Factory for {@link DirectModelLoader}. */
  public static class DirectModelLoaderFactory<Model> implements Converter<Model, Model> {
    @SuppressWarnings("rawtypes")
    public static final DirectModelLoaderFactory<?> FACTORY = new DirectModelLoaderFactory();

    @Deprecated
    public DirectModelLoaderFactory() {
      // Do nothing.
    }

    @SuppressWarnings("unchecked")
    @Override
    public ModelLoader<Model, Model> transform(ModelLoaderRegistry multiFactory) {
      // The one raw instance is cast to the caller's type parameters; this works because the
      // loader keeps no per-type state.
      return (ModelLoader<Model, Model>) INSTANCE;
    }
  }

  /** Fetch data from the provided model. */
  public static class DirectDataFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public DirectDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Model> callback) {
      // Delivers the model synchronously on the calling thread, which is why cancel and cleanup
      // have nothing to stop or release.
      callback.onDataReady(model);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<Model> getDataClass() {
      // The class comes from the runtime object, so a model of a subclass reports that subclass
      // rather than the declared Model type.
      return (Class<Model>) model.getClass();
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
      // LOCAL tells Glide that the data did not come from a remote source.
      return DataSource.LOCAL;
    }
  }

  @Deprecated
  public DirectModelLoader() {
    // Do nothing.
  }

  @Override
  public boolean handles(Model model) {
    // Handling all models.
    return true;
  }

  @Override
  public LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
    // ObjectKey relies on the model's equals and hashCode, so equal models share cache entries.
    return new LoadData<>(new ObjectKey(model), new DirectDataFetcher<Model>(model));
  }
}
