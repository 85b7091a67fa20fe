package unnamed;

/** Stand-in for AdMob's clock (not served): the system wall clock. */
public final class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
