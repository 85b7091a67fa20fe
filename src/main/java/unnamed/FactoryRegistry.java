/*
 * Holds Rewinder factories keyed by data class, plus a fallback factory that wraps any object in a
 * Rewinder returning that object unchanged.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FactoryRegistry {

  /**
   * The fallback factory builds a ConstantFactory around any instance, but getDataClass throws, so
   * it cannot report a data type.
   */
  public static final Rewinder.Factory<?> DEFAULT_FACTORY =
      new Rewinder.Factory<Object>() {
        @Override
        public Class<Object> getDataClass() {
          throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public Rewinder<Object> build(Object instance) {
          return new ConstantFactory(instance);
        }
      };

  /**
   * Starts empty; each key is the class a factory handles.
   */
  public final Map<Class<?>, Rewinder.Factory<?>> factories = new HashMap<>();

  /**
   * Rewinder whose get returns the wrapped value as given, and whose release does nothing.
   */
  public static final class ConstantFactory implements Rewinder<Object> {

    public final Object value;

    public ConstantFactory(Object value) {
      this.value = value;
    }

    @Override
    public Object get() {
      return value;
    }

    @Override
    public void release() {
      // Do nothing.
    }
  }
}
