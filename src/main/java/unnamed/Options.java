package unnamed;

import com.bumptech.glide.load.Key;
import java.security.MessageDigest;

/** A class for storing configuration options for loading resources. */
public final class Options implements Key {
  public final IndexedArrayMap<LoadOption<?>, Object> values = new HashCachingArrayMap<>();

  @SuppressWarnings("unused")
  // Public API.
  public void putAll(Options options) {
    values.addAll(options.values);
  }

  /**
   * Returns the value set for the given key if one is set or the default value for the key.
   *
   * @param option The option to get a value for.
   * @param <T> The type of the value or key.
   */
  @SuppressWarnings("unchecked")
  public <T> T get(LoadOption<T> option) {
    int targetValueIndex = values.indexOfKey(option);
    boolean valuePresent = targetValueIndex >= 0;
    return valuePresent ? (T) values.getOrDefault(option, null) : option.defaultValue;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      LoadOption<?> key = values.keyAt(i);
      Object value = values.valueAt(i);
      LoadOption.DigestUpdater callback = key.digestUpdater;
      if (key.nameBytes == null) {
        key.nameBytes = key.name.getBytes(Key.CHARSET);
      }
      byte[] keyBytes = key.nameBytes;
      callback.update(keyBytes, value, messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return new StringBuilder("Options{values=").append(values).append('}').toString();
  }
}
