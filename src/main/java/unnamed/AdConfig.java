/*
 * Wraps a Context and an AdService and forwards ad request calls to that service. addListener and
 * updateStatus both take the config from an AdRequest, pack it with the stored context through
 * ParcelUtils.wrap, and pass the result on. A RemoteException from the service is caught in every
 * call, so no remote failure reaches the caller.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public class AdConfig {

    public final Context context;
    public final AdService service;

    public AdConfig(Context context, AdService service) {
        this.context = context;
        this.service = service;
    }

    /**
     * Returns false instead of throwing when the remote call raises RemoteException, so callers
     * can treat a dead service as unavailable.
     */
    public boolean isServiceAvailable() {
        try {
            // keeps the RemoteException catch valid for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            return service.isAvailable();
        } catch (RemoteException e) {
            return false;
        }
    }

    public void addListener(AdRequest request) {
        AdRequestConfig2 config = request.config;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            service.addRequest(ParcelUtils.wrap(this.context, config));
        } catch (RemoteException ignored) {
        }
    }

    public void updateStatus(AdRequest request, int status) {
        AdRequestConfig2 requestConfig = request.config;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The status int goes to the service as given; no range is checked here.
            service.setRequestStatus(ParcelUtils.wrap(this.context, requestConfig), status);
        } catch (RemoteException ignored) {

        }
    }

    /** Collects what an AdConfig is set up with; here, the delegate a ConfigBuilderApplier hands it. */
    public static final class Builder {
        public ConfigDelegate delegate;

        public Builder setDelegate(ConfigDelegate delegate) {
            this.delegate = delegate;
            return this;
        }
    }
}
