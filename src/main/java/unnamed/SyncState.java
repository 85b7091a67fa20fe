/*
 * Holds a lock object plus volatile state and timestamp fields, which start at 1 and 0.
 */
package unnamed;

public final class SyncState {
  public final Object lock;
  public volatile int state;
  public volatile long timestamp;

  public SyncState(SyncStateOwner owner) {
    this.lock = new Object();
    this.state = 1;
    this.timestamp = 0L;
  }
}
