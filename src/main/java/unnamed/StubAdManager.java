/*
 * Ad manager that loads nothing. Every setter except setAdListener ignores its argument, getters
 * return null, false or an empty Bundle, and loadAd only posts a RemoteCallRunnable that is given
 * this manager. adListener is its only state, written by setAdListener.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzaak;
import com.google.android.gms.internal.ads.zzvk;
import com.google.android.gms.internal.ads.zzvn;
import com.google.android.gms.internal.ads.zzvw;
import com.google.android.gms.internal.ads.zzyy;

public final class StubAdManager extends BaseAdManager {
    /**
     * Written only by setAdListener; getAdListener still returns null rather than this value.
     */
    public AdListenerBinder adListener;

    @Override
    public final void setRequestListener(AdRequestListener listener) {
    }

    @Override
    public final void setUserId(String userId) {
    }

    @Override
    public final void setAppEventListener(AppEventListener listener) {
    }

    @Override
    public final void setClickListener(AdClickListener listener) {
    }

    @Override
    public final AdListenerBinder getAdListener() {
        // Returns null even after setAdListener has been called.
        return null;
    }

    @Override
    public final String getAdUnitId() {
        return null;
    }

    @Override
    public final void setCustomData(String data) {
    }

    @Override
    public final AppEventListener getAppEventListener() {
        return null;
    }

    @Override
    public final void setCorrelator(CorrelatorHandle correlator) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final String getAdapterClassName() {
        return null;
    }

    @Override
    public final zzvn getAdSize() {
        // No ad size is reported, and setAdSize stores nothing.
        return null;
    }

    @Override
    public final ObjectWrapper getAdFrame() {
        return null;
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) {
    }

    @Override
    public final void setVideoOptions(zzyy videoOptions) {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void setRewardListener(RewardListener listener) {
    }

    @Override
    public final Bundle getExtras() {
        // Returns a new empty Bundle on each call, never null.
        return new Bundle();
    }

    @Override
    public final AdVideoController getVideoController() {
        return null;
    }

    @Override
    public final void setImmersiveMode(boolean enabled) {
    }

    @Override
    public final ResponseInfoHandle getResponseInfo() {
        return null;
    }

    @Override
    public final boolean isLoading() {
        // Always false, because loadAd never starts a load.
        return false;
    }

    @Override
    public final void setAdConfig(zzvw config) {
    }

    /**
     * Nothing is loaded. A RemoteCallRunnable is posted to UiThread.handler, so it runs later on
     * that handler's thread, and false is returned at once.
     */
    @Override
    public final boolean loadAd(zzvk request) {
        UiThread.handler.post(new RemoteCallRunnable(this));
        return false;
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final void setAdLogger(AdLoggerHandle logger) {
    }

    @Override
    public final boolean isReady() {
        // Never ready, because no ad is ever loaded.
        return false;
    }

    @Override
    public final void setAdSize(zzvn adSize) {
    }

    @Override
    public final void setPurchaseListener(PurchaseListener listener, String productId) {
    }

    @Override
    public final void setAdListener(AdListenerBinder adListener) {
        // The only setter that keeps its argument.
        this.adListener = adListener;
    }

    @Override
    public final void setOnCustomRenderedAdListener(zzaak listener) {
    }

    @Override
    public final void showInterstitial() {
    }

    @Override
    public final String getResponseId() {
        return null;
    }

    @Override
    public final void setInAppPurchaseListener(InAppPurchaseListener listener) {
    }

    @Override
    public final void setContentListener(ContentListener listener) {
    }

    @Override
    public final void setMuteListener(MuteListener listener) {
    }
}
