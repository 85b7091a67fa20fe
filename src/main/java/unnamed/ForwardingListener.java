/*
 * Relays ad callbacks to delegates held in public fields, each delegate serving one group of
 * callbacks. Pause, resume, click, impression and reward go to pauseResumeListener, close goes to
 * fullScreenListener, send and app events go to their own listeners, and destroy goes to
 * destroyable. A callback whose delegate is null is dropped silently. Every method is synchronized
 * on this object, so relayed calls from different threads run one at a time.
 */
package unnamed;

import android.os.Bundle;

public final class ForwardingListener implements AdLifecycleListener, AdClosedListener, SendEventListener, AppEventListener, Destroyable {

  /**
   * These fields may be assigned or cleared at any time; null means the matching callbacks are
   * ignored.
   */
  public SendEventListener eventListener;
  public AdClosedListener fullScreenListener;
  public AdLifecycleListener pauseResumeListener;
  public AppEventListener stringListener;
  public Destroyable destroyable;

  public ForwardingListener(ListenerOwner owner) {
  }

  @Override
  public final synchronized void onAdClicked() {
    // The field is read into a local once, so the null check and the call use the same delegate.
    AdLifecycleListener listener = this.pauseResumeListener;
    if (listener != null) {
      listener.onAdClicked();
    }
  }

  @Override
  public final synchronized void onAdImpression() {
    AdLifecycleListener listener = this.pauseResumeListener;
    if (listener != null) {
      listener.onAdImpression();
    }
  }

  @Override
  public final synchronized void onAdRewarded(AdReward reward) {
    AdLifecycleListener listener = this.pauseResumeListener;
    if (listener != null) {
      listener.onAdRewarded(reward);
    }
  }

  @Override
  public final synchronized void onAppEvent(String name, String data) {
    AppEventListener listener = this.stringListener;
    if (listener != null) {
      listener.onAppEvent(name, data);
    }
  }

  @Override
  public final synchronized void onSendEvent(String name, Bundle params) {
    SendEventListener listener = this.eventListener;
    if (listener != null) {
      listener.onSendEvent(name, params);
    }
  }

  @Override
  public final synchronized void onResume() {
    AdLifecycleListener listener = this.pauseResumeListener;
    if (listener != null) {
      listener.onResume();
    }
  }

  @Override
  public final synchronized void onAdClosed() {
    AdClosedListener listener = this.fullScreenListener;
    if (listener != null) {
      listener.onAdClosed();
    }
  }

  @Override
  public final synchronized void destroy() {
    Destroyable target = this.destroyable;
    if (target != null) {
      target.destroy();
    }
  }

  @Override
  public final synchronized void onPause() {
    AdLifecycleListener listener = this.pauseResumeListener;
    if (listener != null) {
      listener.onPause();
    }
  }
}
