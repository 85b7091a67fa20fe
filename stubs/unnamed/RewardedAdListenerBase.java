/*
 * Declares only abstract callbacks for a rewarded ad's load, show, click, video, metadata,
 * app-event, failure and reward events, leaving every body to subclasses.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.internal.ads.zzava;
import com.google.android.gms.internal.ads.zzve;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The full ad-listener contract a rewarded ad reports to (IAdListener with reward callbacks).
 */
public abstract class RewardedAdListenerBase {
    public abstract void onAdClosed();

    public abstract void onAppEvent(String name, String data);

    public abstract void onMetadataReceived(AdMetadata metadata);

    public abstract void onAdClicked();

    public abstract void onAdMetadataChanged(Bundle bundle);

    public abstract void onAdShown();

    public abstract void onAdImpression();

    public abstract void onAdOpened();

    public abstract void onVideoCompleted();

    public abstract void onVideoStarted();

    public abstract void onAdFailedToLoad(int errorCode);

    public abstract void onAdFailedWithMessage(int errorCode, String message);

    public abstract void onAdLeftApplication();

    public abstract void onAdFailedWithReason(String reason);

    public abstract void onAdFailedToShow(int errorCode);

    public abstract void onAdFailedToLoadWithError(zzve error);

    public abstract void onCustomClick(ClickEvent event, String assetName);

    public abstract void onVideoPaused();

    public abstract void onVideoResumed();

    public abstract void onAdLoaded();

    public abstract void onAdFailedToShowWithError(zzve error);

    public abstract void onCustomEvent(String event);

    public abstract void onRewardGranted(zzava reward);

    public abstract void onRewarded(PlaybackRemote reward);
}
