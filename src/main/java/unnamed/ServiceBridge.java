/*
 * Pairs the measurement dynamite service with a ServiceListener in final fields, so both can be
 * passed as one object.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceBridge {
    public final ServiceListener listener;
    public final AppMeasurementDynamiteService service;

    public ServiceBridge(AppMeasurementDynamiteService appMeasurementDynamiteService, ServiceListener serviceListener) {
        this.service = appMeasurementDynamiteService;
        this.listener = serviceListener;
    }
}
