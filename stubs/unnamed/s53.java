package unnamed;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Stand-in for AdMob's shaded Guava Futures (obfuscated, not served): reads a finished future through the served Guava. */
public final class s53 {
    private s53() {
    }

    public static <V> V f(Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
