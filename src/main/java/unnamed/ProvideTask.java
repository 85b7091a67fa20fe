/*
 * Installs a provider into its holder once. run requires the delegate to still be f16.a, then
 * under the holder's lock takes and clears the pending handler and sets the delegate, and calls
 * the handler with the provider after the lock is released. Any later run throws
 * IllegalStateException.
 */
package unnamed;

public final class ProvideTask implements Runnable {
    public final OptionalProvider holder;
    public final Provider value;

    @Override
    public final void run() {
        OptionalProvider holder = this.holder;
        Provider provider = this.value;
        int i = t06.a;
        if (holder.delegate == f16.a) {
            Deferred.DeferredHandler handler = null;
            synchronized (holder) {
                handler = holder.handler;
                holder.handler = null;
                holder.delegate = provider;
            }
            handler.handle(provider);
            return;
        }
        throw new IllegalStateException("provide() can be called only once.");
    }

    public ProvideTask(OptionalProvider holder, Provider value) {
        this.holder = holder;
        this.value = value;
    }
}
