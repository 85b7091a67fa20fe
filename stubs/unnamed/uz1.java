package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for AdMob's settable future under its obfuscated name (not served): a ResultFuture whose listeners are added through d.c. */
public final class uz1<V> extends ResultFuture<V> {
    public final Listeners d = new Listeners();

    /** Adds listeners to the future. */
    public final class Listeners {
        public void c(Runnable listener, Executor executor) {
            addListener(listener, executor);
        }
    }
}
