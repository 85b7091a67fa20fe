/*
 * Runnable that sends the stored app data's consent settings to the measurement service held by
 * the consent owner. It logs a warning instead when the owner has no service or when the remote
 * call throws.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

import java.util.Objects;

public final class ConsentSettingsSender implements Runnable {
    public final zzp appData;
    public final ConsentOwner consentOwner;

    public ConsentSettingsSender(ConsentOwner consentOwner, zzp appData) {
        this.consentOwner = consentOwner;
        this.appData = appData;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.consentOwner.service;
        if (measurementService == null) {
            this.consentOwner.measurement.getLogger().warning.log("Failed to send consent settings to service");
            return;
        }
        try {
            // The app data is checked only after a service is known to exist, so a missing service
            // is logged rather than thrown.
            Objects.requireNonNull(this.appData, "null reference");
            measurementService.sendConsentSettings(this.appData);
            // Runs only after a send that did not throw.
            this.consentOwner.onServiceCallComplete();
        } catch (RemoteException e) {
            this.consentOwner.measurement.getLogger().warning.log("Failed to send consent settings to the service", e);
        }
    }
}
