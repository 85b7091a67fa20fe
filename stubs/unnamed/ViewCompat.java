package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for AndroidX ViewCompat, whose id counter sNextGeneratedId is private in the served
 * core library: only that counter, which the residue reads.
 */
public final class ViewCompat {
    /** The next id to hand out for a generated view id (AndroidX starts it at 1). */
    public static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private ViewCompat() {
    }
}
