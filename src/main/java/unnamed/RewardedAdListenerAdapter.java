/*
 * Adapts rewarded ad events to a RewardedAdListener, wrapping the ad unit in a new ObjectWrapper
 * on every forwarded call. Closed, opened, video started and completed, load failure, left
 * application, loaded and rewarded events are forwarded when a listener is present. The empty
 * overrides drop all other events.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzava;
import com.google.android.gms.internal.ads.zzve;

// Forwards the events that matter for rewarded ads to the wrapped listener; the others are ignored.
public final class RewardedAdListenerAdapter extends RewardedAdListenerBase {
  /**
   * Ad unit that the listener receives in wrapped form; a fresh wrapper is made per event.
   */
  public final AdUnit adUnit;
  /**
   * May be null; every forwarding method checks it before wrapping the unit.
   */
  public final RewardedAdListener listener;

  public RewardedAdListenerAdapter(
      AdUnit ad,
      RewardedAdListener rewardedAdListener) {
    adUnit = ad;
    listener = rewardedAdListener;
  }

  @Override
  public final void onAdClosed() {
    if (listener != null) {
      AdUnit unit = adUnit;
      ObjectWrapper<AdUnit> wrapper = new ObjectWrapper<>(unit);
      listener.onAdClosed(wrapper);
    }
  }

  @Override
  public final void onAppEvent(String name, String data) {}

  @Override
  public final void onMetadataReceived(AdMetadata metadata) {}

  @Override
  public final void onAdClicked() {}

  @Override
  public final void onAdMetadataChanged(Bundle bundle) {}

  @Override
  public final void onAdShown() {}

  @Override
  public final void onAdImpression() {}

  @Override
  public final void onAdOpened() {
    if (listener != null) {
      AdUnit unit = adUnit;
      ObjectWrapper<AdUnit> wrapper = new ObjectWrapper<>(unit);
      listener.onAdOpened(wrapper);
    }
  }

  @Override
  public final void onVideoCompleted() {
    if (listener != null) {
      AdUnit unit = adUnit;
      ObjectWrapper<AdUnit> wrapper = new ObjectWrapper<>(unit);
      listener.onVideoCompleted(wrapper);
    }
  }

  @Override
  public final void onVideoStarted() {
    if (listener != null) {
      AdUnit unit = adUnit;
      ObjectWrapper<AdUnit> wrapper = new ObjectWrapper<>(unit);
      listener.onVideoStarted(wrapper);
    }
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    if (listener != null) {
      AdUnit unit = adUnit;
      ObjectWrapper<AdUnit> wrapper = new ObjectWrapper<>(unit);
      // The integer error code is passed on unchanged. Failures that carry a message, a reason or
      // an error parcel are not forwarded.
      listener.onAdFailedToLoad(wrapper, errorCode);
    }
  }

  @Override
  public final void onAdFailedWithMessage(int errorCode, String message) {}

  @Override
  public final void onAdLeftApplication() {
    if (listener != null) {
      AdUnit unit = adUnit;
      ObjectWrapper<AdUnit> wrapper = new ObjectWrapper<>(unit);
      listener.onAdLeftApplication(wrapper);
    }
  }

  @Override
  public final void onAdFailedWithReason(String reason) {}

  @Override
  public final void onAdFailedToShow(int errorCode) {}

  @Override
  public final void onAdFailedToLoadWithError(zzve error) {}

  @Override
  public final void onCustomClick(ClickEvent event, String assetName) {}

  @Override
  public final void onVideoPaused() {}

  @Override
  public final void onVideoResumed() {}

  @Override
  public final void onAdLoaded() {
    if (listener != null) {
      AdUnit unit = adUnit;
      ObjectWrapper<AdUnit> wrapper = new ObjectWrapper<>(unit);
      listener.onAdLoaded(wrapper);
    }
  }

  @Override
  public final void onAdFailedToShowWithError(zzve error) {}

  @Override
  public final void onCustomEvent(String event) {}

  @Override
  public final void onRewardGranted(zzava reward) {}

  @Override
  public final void onRewarded(PlaybackRemote reward) {
    if (listener != null) {
      AdUnit unit = adUnit;
      // The reward is rebuilt as a zzava from its name and state before it is passed on.
      listener.onRewarded(new ObjectWrapper<>(unit), new zzava(reward.getName(), reward.getState()));
    }
  }
}
