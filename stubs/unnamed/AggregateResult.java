package unnamed;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Collection;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Guava's AggregateFuture (package-private in the served Guava): waits for all input
 * futures, then runs {@link #executeDelegate}.
 */
public abstract class AggregateResult<InputT, OutputT> extends AbstractFuture<OutputT> {

    /** Why the inputs are let go. */
    public enum ReleaseReason {
        OUTPUT_FUTURE_DONE,
        ALL_INPUT_FUTURES_PROCESSED
    }

    private Collection<? extends ListenableFuture<? extends InputT>> futures;
    private final boolean allMustSucceed;
    private final boolean collectsValues;
    private final AtomicInteger remaining;

    public AggregateResult(Collection<? extends ListenableFuture<? extends InputT>> futures, boolean allMustSucceed, boolean collectsValues) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
        this.remaining = new AtomicInteger(futures.size());
    }

    public abstract void collectValue(int index, InputT value);

    public abstract void executeDelegate();

    public void onOutputStateChanged(ReleaseReason reason) {
        this.futures = null;
    }

    /** Listens on every input; when the last one is done, runs executeDelegate. */
    public final void init() {
        Collection<? extends ListenableFuture<? extends InputT>> inputs = this.futures;
        if (inputs.isEmpty()) {
            allInputsDone();
            return;
        }
        int index = 0;
        for (ListenableFuture<? extends InputT> input : inputs) {
            int i = index++;
            input.addListener(() -> inputDone(i, input), MoreExecutors.directExecutor());
        }
    }

    private void inputDone(int index, ListenableFuture<? extends InputT> input) {
        try {
            InputT value = Futures.getDone(input);
            if (collectsValues) {
                collectValue(index, value);
            }
        } catch (ExecutionException e) {
            if (allMustSucceed) {
                setException(e.getCause());
            }
        } catch (CancellationException e) {
            if (allMustSucceed) {
                cancel(false);
            }
        }
        if (remaining.decrementAndGet() == 0) {
            allInputsDone();
        }
    }

    private void allInputsDone() {
        if (!isDone()) {
            executeDelegate();
        }
        onOutputStateChanged(ReleaseReason.ALL_INPUT_FUTURES_PROCESSED);
    }

    @Override
    protected void afterDone() {
        // Unlike Guava's AggregateFuture, cancelling this future does not cancel its still-running
        // inputs; it only drops the reference to them through onOutputStateChanged.
        onOutputStateChanged(ReleaseReason.OUTPUT_FUTURE_DONE);
    }

    @Override
    public boolean set(OutputT value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
