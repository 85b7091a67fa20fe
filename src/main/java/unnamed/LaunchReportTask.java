/*
 * Sends an app-launch record to the measurement service when run. With no bound service it logs
 * and drops the data. Otherwise it sends the launch, marks it sent in the local store, sends
 * further data and restarts the idle timer.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzp;

import java.util.Objects;

public final class LaunchReportTask implements Runnable {
    public final zzp launchParams;
    public final MeasurementServiceClient owner;

    public LaunchReportTask(MeasurementServiceClient owner, zzp launchParams) {
        this.owner = owner;
        this.launchParams = launchParams;
    }

    @Override
    public final void run() {
        MeasurementService service = owner.service;
        if (service == null) {
            owner.host.getLogger().error.log("Discarding data. Failed to send app launch");
            return;
        }

        try {
            // A null launchParams throws NullPointerException, which the RemoteException handler
            // below does not catch.
            Objects.requireNonNull(launchParams, "null reference");
            service.sendAppLaunch(launchParams);
            owner.host.getLocalStore().markLaunchSent();
            owner.sendData(service, null, launchParams);
            owner.restartIdleTimer();
        } catch (RemoteException e) {
            owner.host.getLogger().error.logWithValue("Failed to send app launch to the service", e);
        }
    }
}
