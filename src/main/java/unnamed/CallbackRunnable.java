/*
 * Deferred callback: when run, it passes the stored row and column to the owner's listener as a
 * RangeListener, read at run time, and does nothing if none is set.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

  public final Controller owner;
  public final int row;
  public final int column;

  public CallbackRunnable(Controller owner, int row, int column) {
    this.owner = owner;
    this.row = row;
    this.column = column;
  }

  @Override
  public final void run() {
    Listener listener = owner.listener;
    if (listener != null) {
      ((RangeListener)listener).onRangeChanged(this.row, this.column);
    }

  }
}
