/*
 * AdListener wrapper that forwards every callback to a replaceable delegate. On the load outcomes
 * (loaded and both failure forms), it first reports the controller's load result to its load
 * callback. Each forward reads delegate while holding lock, so writers that take the same lock are
 * ordered with these calls.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Delegates to the {@link AdListener} in {@link #delegate}, if present. If a {@code null} delegate
 * is set, then no callbacks are fired.
 */
public final class DelegatingAdListener extends AdListener {
  public final Object lock = new Object();
  public final AdLoadController timingHelper;
  /**
   * Read under lock in every callback here; null turns forwarding off.
   */
  public AdListener delegate;

  public DelegatingAdListener(AdLoadController timingHelper) {
    this.timingHelper = timingHelper;
  }

  @Override
  public void onAdClicked() {
    synchronized (lock) {
      if (delegate != null) {
        delegate.onAdClicked();
      }
    }
  }

  @Override
  public final void onAdLoaded() {
    // The load result is reported outside the lock and before the delegate check, so it is sent
    // even with no delegate set; both onAdFailedToLoad overloads do the same.
    timingHelper.loadCallback.onLoadFinished(timingHelper.getLoadResult());
    synchronized (lock) {
      if (delegate != null) {
        delegate.onAdLoaded();
      }
    }
  }

  @Override
  public void onAdOpened() {
    synchronized (lock) {
      if (delegate != null) {
        delegate.onAdOpened();
      }
    }
  }

  @Override
  public void onAdClosed() {
    synchronized (lock) {
      if (delegate != null) {
        delegate.onAdClosed();
      }
    }
  }

  @Override
  public final void onAdFailedToLoad(int i) {
    timingHelper.loadCallback.onLoadFinished(timingHelper.getLoadResult());
    synchronized (lock) {
      if (delegate != null) {
        delegate.onAdFailedToLoad(i);
      }
    }
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError adError) {
    timingHelper.loadCallback.onLoadFinished(timingHelper.getLoadResult());
    synchronized (lock) {
      if (delegate != null) {
        delegate.onAdFailedToLoad(adError);
      }
    }
  }

  @Override
  public void onAdLeftApplication() {
    synchronized (lock) {
      if (delegate != null) {
        delegate.onAdLeftApplication();
      }
    }
  }
}
