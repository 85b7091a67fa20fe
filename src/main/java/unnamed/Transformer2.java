package unnamed;

/**
 * With a single method, a lambda can implement this interface.
 */
public interface Transformer2 {
    MediaSource convert(MediaInput mediaSource);
}
