/*
 * Binder interface for configuring a remote ad loader. Callers register listeners and option
 * objects through the setters, call createAdLoader with a listener and a zzvn size, and fetch the
 * resulting handle with getAdLoader.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzajl;
import com.google.android.gms.internal.ads.zzvn;

public interface AdLoaderDelegate extends IInterface {
    void createAdLoader(AdViewLoadedListener listener, zzvn adSize);

    AdLoaderHandle getAdLoader();

    void setAdFailedListener(AdFailedListener listener);

    void setAdListener(AdListenerCallback listener);

    void setAdMetadataListener(AdMetadataListener listener);

    void setAdRequestListener(AdRequestListener listener);

    void setContentAdOptions(zzajl options);

    void setNativeAdListener(RemoteServiceInterface remoteServiceInterface);

    void setNativeAdLoadListener(NativeAdLoadListener listener);

    void setNativeAdOptions(zzadz options);

    void setPublisherAdViewOptions(PublisherAdViewOptions publisherAdViewOptions);

    /**
     * Registers both a loaded listener and a click listener for one custom template, keyed by
     * templateId.
     */
    void addCustomTemplateAdListener(String templateId, CustomTemplateAdLoadedListener loadedListener, CustomTemplateClickListener clickListener);
}
