/*
 * Every method here is abstract, so nothing in this class checks arguments, call order or state;
 * all behaviour comes from the subclass.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.internal.ads.zzaak;
import com.google.android.gms.internal.ads.zzvk;
import com.google.android.gms.internal.ads.zzvn;
import com.google.android.gms.internal.ads.zzvw;
import com.google.android.gms.internal.ads.zzyy;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * The ad manager contract (IAdManager).
 */
public abstract class BaseAdManager {
    public abstract void setRequestListener(AdRequestListener listener);

    public abstract void setUserId(String userId);

    public abstract void setAppEventListener(AppEventListener listener);

    public abstract void setClickListener(AdClickListener listener);

    public abstract AdListenerBinder getAdListener();

    public abstract String getAdUnitId();

    public abstract void setCustomData(String data);

    public abstract AppEventListener getAppEventListener();

    public abstract void setCorrelator(CorrelatorHandle correlator);

    public abstract void resume();

    public abstract String getAdapterClassName();

    public abstract zzvn getAdSize();

    public abstract ObjectWrapper getAdFrame();

    public abstract void stopLoading();

    public abstract void setManualImpressionsEnabled(boolean enabled);

    public abstract void setVideoOptions(zzyy videoOptions);

    public abstract void pause();

    public abstract void destroy();

    public abstract void setRewardListener(RewardListener listener);

    public abstract Bundle getExtras();

    public abstract AdVideoController getVideoController();

    public abstract void setImmersiveMode(boolean enabled);

    public abstract ResponseInfoHandle getResponseInfo();

    public abstract boolean isLoading();

    public abstract void setAdConfig(zzvw config);

    public abstract boolean loadAd(zzvk request);

    public abstract void recordImpression();

    public abstract void setAdLogger(AdLoggerHandle logger);

    public abstract boolean isReady();

    public abstract void setAdSize(zzvn adSize);

    public abstract void setPurchaseListener(PurchaseListener listener, String productId);

    public abstract void setAdListener(AdListenerBinder adListener);

    public abstract void setOnCustomRenderedAdListener(zzaak listener);

    public abstract void showInterstitial();

    public abstract String getResponseId();

    public abstract void setInAppPurchaseListener(InAppPurchaseListener listener);

    public abstract void setContentListener(ContentListener listener);

    public abstract void setMuteListener(MuteListener listener);
}
