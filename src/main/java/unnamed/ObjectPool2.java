/*
 * Keeps a queue of tasks, each one submitted to the scheduler to run the factory, so that a value
 * is already being produced when it is asked for. fill tops the queue up to a count, and take tops
 * it up to at least one and then removes the head. Both methods lock the pool.
 */
package unnamed;

import java.util.Deque;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;

import javax.annotation.concurrent.GuardedBy;

public final class ObjectPool2<T> {

    public final Callable<T> factory;
    public final TaskScheduler scheduler;

    @GuardedBy("this")
    public final Deque<Task<T>> queue = new LinkedBlockingDeque<>();

    public ObjectPool2(Callable<T> callable, TaskScheduler taskScheduler) {
        this.factory = callable;
        this.scheduler = taskScheduler;
    }

    public final synchronized void fill(int i) {
        // If the queue already holds i or more, missing is zero or negative and nothing is added;
        // for example, size 1 with fill(3) submits 2.
        int missing = i - this.queue.size();
        int i2 = 0;
        while (i2 < missing) {
            this.queue.add(this.scheduler.submit(this.factory));
            i2++;
        }
    }

    public final synchronized Task<T> take() {
        fill(1);
        return this.queue.poll();
    }
}
