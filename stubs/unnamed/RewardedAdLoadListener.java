package unnamed;

import com.google.android.gms.internal.ads.zzve;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Hears how a rewarded ad load ended (IRewardedAdLoadCallback).
 */
public interface RewardedAdLoadListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdFailedToLoadWithError(zzve error);
}
