/*
 * When run, fails the given task with a zzama exception carrying the message Cannot get Javascript
 * Engine. TaskCompletionSource.setException throws IllegalStateException if the task has already
 * completed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzama;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ScriptEngineFailureRunnable implements SafeRunnable {
    public final TaskCompletionSource listener;

    public ScriptEngineFailureRunnable(TaskCompletionSource listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.setException(new zzama("Cannot get Javascript Engine"));
    }
}
