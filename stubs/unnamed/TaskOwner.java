package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for a Play services tasks continuation holder (served only under obfuscated names): the
 * continuation to run and the served task source that takes its outcome.
 */
public class TaskOwner {
    public final Continuation worker;
    public final Completion completion;

    public TaskOwner(Continuation worker, Completion completion) {
        this.worker = worker;
        this.completion = completion;
    }

    /** A served TaskCompletionSource that can also be cancelled. */
    public static class Completion {
        public final CancellationTokenSource cancellation = new CancellationTokenSource();
        public final TaskCompletionSource<Object> source = new TaskCompletionSource<>(cancellation.getToken());

        public void setResult(Object result) {
            source.setResult(result);
        }

        public void setException(Exception exception) {
            source.setException(exception);
        }

        public void cancel() {
            cancellation.cancel();
        }
    }
}
