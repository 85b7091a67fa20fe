package unnamed;

import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzp;

/** Stand-in for the measurement service client (served only under obfuscated names): the bound service, null until bound, and its runtime. */
public abstract class MeasurementServiceClient {
    public volatile MeasurementService service;
    public final MeasurementHost host;

    public MeasurementServiceClient(MeasurementHost host) {
        this.host = host;
    }

    /** Sends the given data, or the stored data when it is null, to the service. */
    public abstract void sendData(MeasurementService service, Parcelable data, zzp appData);

    /** Starts the wait again after which an idle service is unbound. */
    public abstract void restartIdleTimer();
}
