/*
 * Requests one AdvertisingInfo from a GASS service and hands it over through a blocking queue. The
 * constructor starts a dedicated HandlerThread, builds a GassServiceClient on its looper with this
 * object as both connection callback and failure listener, and connects at once. onConnected asks
 * the service for a signal and queues the parsed response. Suspension, connection failure and any
 * error during the request queue a failure response with error code 32768 instead. Once a request
 * has been attempted, the client disconnects and the handler thread quits.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzdtr;
import com.google.android.gms.internal.ads.zzdtt;
import com.google.android.gms.internal.ads.zzeks;

import java.util.concurrent.LinkedBlockingQueue;

public final class AdsSignalClient implements BaseServiceClient.ConnectionCallbacks, BaseServiceClient.ConnectionFailedListener {

    public final String appId;
    public final String clientVersion;
    public GassServiceClient connectionClient;
    /**
     * Consumers read the outcome here: either the parsed response or a buildFailureResponse()
     * entry.
     */
    public final LinkedBlockingQueue<AdvertisingInfo> responseQueue;

    public final HandlerThread handlerThread;

    public AdsSignalClient(Context context, String clientVersion, String appId) {

        this.appId = appId;
        this.clientVersion = clientVersion;
        handlerThread = new HandlerThread("GassClient");
        handlerThread.start();
        // The client runs its callbacks on handlerThread's looper, so the thread is started before
        // this line.
        connectionClient = new GassServiceClient(context, handlerThread.getLooper(), this, this, 9200000);
        responseQueue = new LinkedBlockingQueue<>();
        // Connecting comes last so the queue already exists when any callback puts into it.
        connectionClient.connect();
    }

    public static AdvertisingInfo buildFailureResponse() {
        AdvertisingInfo.Builder builder = AdvertisingInfo.newBuilder();
        builder.setErrorCode(32768L);
        return (AdvertisingInfo) ((ProtoMessage) builder.build());
    }

    @Override
    public final void onConnectionSuspended(int reason) {

        try {
            responseQueue.put(buildFailureResponse());
        } catch (InterruptedException e) {
            ;
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        try {
            responseQueue.put(buildFailureResponse());
        } catch (InterruptedException e) {
            ;
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        GassServiceInterface service = null;

        try {
            service = connectionClient.getService();
        } catch (IllegalStateException | DeadObjectException e) {
            ;
        }

        // When no service is obtained, nothing is queued and the connection and thread are left as
        // they are.
        if (service != null) {
            try {
                zzdtt signalResponse = service.requestSignal(new zzdtr(clientVersion, appId));
                // The response may carry only raw bytes in f. They are parsed into e once and f is
                // cleared, so later reads use the cached message. A parse failure becomes
                // IllegalStateException, which the outer catch turns into a failure response.
                if (!(signalResponse.e != null)) {
                    try {
                        signalResponse.e = AdvertisingInfo.parseFrom(signalResponse.f, ProtoRegistry.getDefault());
                        signalResponse.f = null;
                    } catch (zzeks e) {
                        throw new IllegalStateException(e);
                    }
                }

                signalResponse.l();
                AdvertisingInfo response = signalResponse.e;
                this.responseQueue.put(response);
            } catch (Throwable t) {
                try {
                    this.responseQueue.put(buildFailureResponse());
                } catch (InterruptedException e) {
                    ;
                } finally {
                    // The finally block runs even if put is interrupted, so the failure path
                    // always disconnects and stops the thread.
                    this.disconnect();
                    this.handlerThread.quit();
                }
                return;
            }

            this.disconnect();
            this.handlerThread.quit();
        }
    }

    public final void disconnect() {
        // Disconnects only when connected or connecting, so a repeated call does nothing.
        if (connectionClient != null && (connectionClient.isConnected() || connectionClient.isConnecting())) {
            connectionClient.disconnect();
        }

    }

}
