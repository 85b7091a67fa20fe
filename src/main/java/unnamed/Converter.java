/*
 * Produces a Glide ModelLoader for types T and Y from a registry.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderRegistry;

public interface Converter<T, Y> {

    ModelLoader<T, Y> transform(ModelLoaderRegistry factory);

}
