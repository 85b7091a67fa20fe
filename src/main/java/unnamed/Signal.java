/*
 * One-shot flag shared across threads. signal sets it and wakes threads waiting on this monitor,
 * and takeSignal reads and clears it under the same lock.
 */
package unnamed;

public class Signal {
    public final ClockSource lock = ClockSource.DEFAULT;
    public boolean signaled;

    public synchronized boolean takeSignal() {
        boolean z;
        z = this.signaled;
        this.signaled = false;
        return z;
    }

    public synchronized boolean signal() {
        // Repeated signals before a take return false and wake no one.
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }
}
