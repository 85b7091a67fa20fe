package unnamed;

import java.security.MessageDigest;

/**
 * Stand-in for Glide's Option (served com.bumptech.glide.load.Option keeps these fields private):
 * a named load option with a default value and a way to feed its value into a cache key.
 */
public final class LoadOption<T> {
    public final String name;
    public final T defaultValue;
    public final DigestUpdater<T> digestUpdater;
    /** The name's bytes, filled in by the first cache-key update that needs them. */
    public volatile byte[] nameBytes;

    public LoadOption(String name, T defaultValue, DigestUpdater<T> digestUpdater) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.digestUpdater = digestUpdater;
    }

    /** Writes an option's name bytes and value into a cache key digest. */
    public interface DigestUpdater<T> {
        void update(byte[] nameBytes, T value, MessageDigest messageDigest);
    }
}
