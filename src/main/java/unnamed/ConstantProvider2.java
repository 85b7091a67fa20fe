package unnamed;

public final class ConstantProvider2 implements ValueProvider {
    public final Object value;

    public ConstantProvider2(Object value) {
        this.value = value;
    }

    /**
     * Ignores the locator and returns the same object on every call.
     */
    @Override
    public Object get(ServiceLocator locator) {
        return this.value;
    }
}
