/*
 * Completion callback for one rewarded ad load. It holds the loader, the caller's load callback
 * and the request. Both outcomes run under the loader's monitor: they notify the loader's listener
 * and the caller, and when the rewarded-loader flag is on they post a follow-up task to the
 * loader's executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzve;

public final class RewardedAdLoadCallback implements ResultCallback {

  public final RewardedAdLoader owner;
  public final AdLoadCallback adLoader;
  public final LoadRequest loadHandler;

  public RewardedAdLoadCallback(RewardedAdLoader loader, AdLoadCallback callback, LoadRequest request) {
    this.owner = loader;
    this.adLoader = callback;
    this.loadHandler = request;
  }

  @Override
  public final void onSuccess(Object obj) {
    // The success value is expected to be a LoadedRewardedAd.
    LoadedAd ad = (LoadedRewardedAd) obj;
    synchronized (owner) {
      Flag<Boolean> flag = Flags.rewardedLoaderFlag;
      if (AdsSdk.instance.flagStore.get(flag).booleanValue()) {
        AdListenerHolder holder = ad.adComponent.listenerHolder;
        AdLoadEventListener eventListener = owner.adListener;
        // With the flag on, the loader's event listener is attached to the ad's listener delegate
        // before the caller hears of the success.
        holder.delegate.loadListener = eventListener;
      }
      adLoader.onLoadSuccess(ad);
      if (AdsSdk.instance.flagStore.get(flag).booleanValue()) {
        owner.executor.execute(new LoadSuccessTask(this));
      }
      owner.adListener.notifyLoaded();
    }
  }

  @Override
  public final void onFailure(Throwable th) {
    // The pending ad is read before the lock is taken. When it is present, its request info
    // supplies the error context for the parcel.
    PendingAd pendingAd = owner.loadState.getCurrent();
    zzve error;
    if (pendingAd == null) {
      error = AdErrors.toErrorParcel(th, null);
    } else {
      error = AdErrors.toErrorParcel(th, pendingAd.getRequestInfo().errorContext);
    }
    synchronized (owner) {
      if (pendingAd != null) {
        pendingAd.getEventDispatcher().dispatch(new AdFailedEvent(error));
        Flag<Boolean> flag = Flags.rewardedLoaderFlag;
        if (AdsSdk.instance.flagStore.get(flag).booleanValue()) {
          owner.executor.execute(new LoadFailureTask(this, error));
        }
      } else {
        // Without a pending ad the loader's own listeners get the failure.
        owner.adListener.notifyFailed(error);
        owner.buildComponent(loadHandler).eventComponent().listeners().failureListeners.forEachListener(AdFailureListener::onLoadFailed);
      }
      // In both branches, the error is reported and the caller's failure callback runs after the
      // listeners have been notified.
      ErrorReporter.report(error.d, th, "RewardedAdLoader.onFailure");
      adLoader.onLoadFailure();
    }
  }
}
