/*
 * Holds one ConfigDelegate and installs it on any AdConfig.Builder it is applied to.
 */
package unnamed;

public final class DelegateHolder2 implements ConfigBuilderApplier {
    public final ConfigDelegate delegate;

    @Override
    public final void applyTo(AdConfig.Builder config) {
        config.setDelegate(delegate);
    }

    public DelegateHolder2(ConfigDelegate delegate) {
        this.delegate = delegate;
    }
}
