/*
 * Adapts a ThrowingTask to Callable: call() runs the task and returns null, and the declared
 * checked exception from the task reaches the caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdnr;

import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {
    public final ThrowingTask task;

    public TaskCallable2(ThrowingTask task) {
        this.task = task;
    }

    @Override
    public final Object call() throws zzdnr {
        this.task.run();
        return null;
    }
}
