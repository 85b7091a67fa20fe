/*
 * Runs the shared initializer with the stored context on whichever thread executes it, and reports
 * any exception to the shared error reporter instead of letting it propagate.
 */
package unnamed;

import android.content.Context;

public final class ContextRunnable
implements Runnable {
    public final Context context;

    public ContextRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            SharedServices.initializer.initialize(this.context);
            return;
        }
        catch (Exception exception) {
            SharedServices.errorReporter.report(2019, -1L, exception);
            return;
        }
    }
}
