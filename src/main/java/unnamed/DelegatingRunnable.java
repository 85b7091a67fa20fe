/*
 * Captures a dispatcher and a request, so that running this calls Dispatcher.dispatch with both on
 * whatever thread runs it.
 */
package unnamed;

public final class DelegatingRunnable
implements Runnable {
    public final Dispatcher target;
    public final DispatchRequest argument;

    public DelegatingRunnable(Dispatcher target, DispatchRequest argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Dispatcher.dispatch(this.target, this.argument);
    }
}
