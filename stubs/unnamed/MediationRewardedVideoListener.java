package unnamed;

import android.os.Bundle;
import com.google.android.gms.internal.ads.zzava;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Hears the events of a mediated rewarded video (IMediationRewardedVideoAdListener).
 */
public interface MediationRewardedVideoListener {
    void onAdLoadedEvent(AdapterWrapper adapter);

    void onAdOpenedEvent(AdapterWrapper adapter);

    void onAdMetadataEvent(Bundle bundle);

    void onAdClosedEvent(AdapterWrapper adapter);

    void onAdFailedEvent(AdapterWrapper adapter);

    void onVideoStartedEvent(AdapterWrapper adapter);

    void onAdLeftAppEvent(AdapterWrapper adapter);

    void onVideoCompletedEvent(AdapterWrapper adapter);

    void onAdFailedWithCodeEvent(AdapterWrapper adapter, int errorCode);

    void onRewardedEvent(AdapterWrapper adapter, zzava rewardItem);

    void onAdImpressionEvent(AdapterWrapper adapter);

    void onAdErrorWithCodeEvent(AdapterWrapper adapter, int errorCode);
}
