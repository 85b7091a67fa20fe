/*
 * Runs a transformation once an input future is done: run reads the input's value, passes it with
 * the stored function to doTransform, and hands the output to setResult. The inputFuture and
 * function fields hold the pending work, and run and b clear them, so a later run returns at its
 * first check. Input cancellation leads to k or cancel(false), and every other failure in reading
 * or transforming goes to j.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzama;
import com.google.android.gms.internal.ads.zzbeh;
import com.google.android.gms.internal.ads.zzcme;
import com.google.android.gms.internal.ads.zzdnr;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.json.JSONException;

/**
 * Future that applies a function to the result of an input future once that completes.
 */
public abstract class AbstractTransformFuture<I, O, F, T> extends l14<O>
        implements Runnable {
    public static final int INIT_STATE;

    static {
        INIT_STATE = 0;
    }

    public @NullableDecl v14<? extends I> inputFuture;
    public @NullableDecl F function;

    /**
     * Both arguments must be non-null here, so a null field later means run already took the work
     * or b released it.
     */
    public AbstractTransformFuture(v14<? extends I> inputFuture, F function) {
        Objects.requireNonNull(inputFuture);
        this.inputFuture = inputFuture;
        Objects.requireNonNull(function);
        this.function = function;
    }

    /**
     * Receives the value produced by {@link #doTransform}.
     */
    public abstract void setResult(@NullableDecl T result);

    /**
     * Applies the function to the input future's result.
     */
    public abstract @NullableDecl T
        doTransform(F function, @NullableDecl I result) throws RemoteException, zzama, zzbeh, zzcme, zzdnr, IOException, JSONException;

    /**
     * Hands the current input future to g, then nulls both fields so any later run returns without
     * doing anything.
     */
    @Override
    public final void b() {
        v14<? extends I> localInputFuture = inputFuture;
        g(localInputFuture);
        this.inputFuture = null;
        this.function = null;
    }

    @Override
    public final String h() {
        String superString = super.h();
        v14<? extends I> localInputFuture = inputFuture;
        F function = this.function;
        String resultPrefix = "";
        if (localInputFuture != null) {
            String inputFutureType =
                    String.valueOf(localInputFuture);
            // 16 is the length of the fixed text: 13 characters for "inputFuture=[" and 3 for "],
            // ".
            resultPrefix =
                    new StringBuilder(inputFutureType.length() + 16)
                            .append("inputFuture=[")
                            .append(inputFutureType)
                            .append("], ")
                            .toString();
        }
        if (function != null) {
            String functionType =
                    String.valueOf(function);
            // 11 counts "function=[" (10 characters) and the closing bracket.
            return new StringBuilder(resultPrefix.length()
                            + 11 + functionType.length())
                            .append(resultPrefix)
                            .append("function=[")
                            .append(functionType)
                            .append("]")
                            .toString();
        } else if (superString != null) {
            // Without a function, the text is the prefix followed by the superclass text, or null
            // if that text is null.
            String valueOf = String.valueOf(resultPrefix);
            return superString.length() != 0 ? valueOf.concat(superString) : new String(valueOf);
        } else {
            return null;
        }
    }

    @Override
    public final void run() {
        I result = null;
        v14<? extends I> localInputFuture = inputFuture;
        F function = this.function;
        // The non-short-circuit | evaluates all three tests, and the run stops if h is an o04.d or
        // a field was already cleared.
        if ((h instanceof o04.d) | (localInputFuture == null) | (function == null)) {
            return;
        }
        // Cleared before any work, so a second call to run stops at the check above.
        this.inputFuture = null;
        if (localInputFuture.isCancelled()) {
            k(localInputFuture);
            return;
        }
        try {
            // Read failures end the run without calling doTransform. Cancellation cancels this
            // future without interrupting, an ExecutionException forwards its cause rather than
            // itself, and other unchecked throwables go to j unchanged.
            result = (I) s53.f(localInputFuture);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (ExecutionException e) {
            j(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            j(e);
            return;
        }
        T transformResult;
        try {
            transformResult = doTransform(function, result);
        } catch (Throwable t) {
            // The finally block clears function even if j throws.
            try {
                j(t);
            } finally {
                this.function = null;
            }
            return;
        }
        this.function = null;
        setResult(transformResult);
    }
}
