package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for a library frame waiter (not served): the flag FrameAvailableListener raises. */
public class SurfaceFrameWaiter {
    public final AtomicBoolean frameAvailable = new AtomicBoolean();
}
