/*
 * Latch that opens once: only the first open() returns true and wakes the threads that wait on it.
 */
package unnamed;

public final class OneShotLatch {

  public boolean opened;

  public final synchronized boolean open() {
    if (opened) {
      return false;
    } else {
      opened = true;
      notifyAll();
      return true;
    }
  }
}
