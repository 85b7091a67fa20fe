package unnamed;

public interface Converter<T, Y> {

    /**
     * Builds the loader for this model and data pair from the given factory.
     */
    ModelLoader<T, Y> transform(MultiModelLoaderFactory factory);

}
