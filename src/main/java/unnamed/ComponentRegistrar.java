/*
 * Supplies a list of Firebase Component definitions through its single getComponents method.
 */
package unnamed;

import com.google.firebase.components.Component;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
