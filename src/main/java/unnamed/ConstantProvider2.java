/*
 * A Firebase component factory that ignores the container and returns the value given at
 * construction on every create call.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantProvider2 implements ComponentFactory<Object> {
    public final Object value;

    public ConstantProvider2(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer locator) {
        return this.value;
    }
}
