package unnamed;

import com.google.android.gms.internal.ads.zzava;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The rewarded video ad listener (IRewardedVideoAdListener): each event names the ad unit wrapped for the binder.
 */
public interface RewardedAdListener {
    void onAdLoaded(ObjectWrapper<?> adUnit);

    void onAdOpened(ObjectWrapper<?> adUnit);

    void onVideoStarted(ObjectWrapper<?> adUnit);

    void onAdClosed(ObjectWrapper<?> adUnit);

    void onRewarded(ObjectWrapper<?> adUnit, zzava reward);

    void onAdLeftApplication(ObjectWrapper<?> adUnit);

    void onAdFailedToLoad(ObjectWrapper<?> adUnit, int errorCode);

    void onVideoCompleted(ObjectWrapper<?> adUnit);
}
