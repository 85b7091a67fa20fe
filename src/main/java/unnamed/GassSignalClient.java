/*
 * Fetches one response from a remote service on its own background thread and hands it over
 * through a blocking queue. The constructor starts a HandlerThread and builds the service client
 * on that thread's looper, with this object as both the connection callback and the failure
 * callback. It then connects at once. On connection it requests a response, records the elapsed
 * time since construction, queues the result, then disconnects and quits the thread. On suspension
 * or failure it queues a default response instead.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzdub;
import com.google.android.gms.internal.ads.zzdud;

import java.util.concurrent.LinkedBlockingQueue;

public final class GassSignalClient implements RemoteServiceClient.ConnectionCallbacks, RemoteServiceClient.ConnectionFailedListener {
  public final String clientVersion;
  public final EventTimingListener listener;
  public final long startTime;
  public final RequestPayload request;
  public final String packageName;
  public final LinkedBlockingQueue<zzdud> responses;
  public final HandlerThread thread;
  public GassServiceClient connectionClient;

  public GassSignalClient(Context context, RequestPayload request, String packageName, String clientVersion,
      EventTimingListener listener) {
    this.packageName = packageName;
    this.request = request;
    this.clientVersion = clientVersion;
    this.listener = listener;
    this.thread = new HandlerThread("GassDGClient");
    this.thread.start();
    this.startTime = System.currentTimeMillis();
    // The client runs its callbacks on the new thread's looper, so they run off the caller's
    // thread. Because responses is assigned before connect is called, the callbacks find the queue
    // in place.
    this.connectionClient = new GassServiceClient(context, this.thread.getLooper(), this, this, 19621000);
    this.responses = new LinkedBlockingQueue<>();
    this.connectionClient.connect();
  }

  public static zzdud newDefaultResponse() {
    return new zzdud(1, null, 1);
  }

  @Override
  public final void onConnectionSuspended(int i) {
    try {
      reportTiming(4011, this.startTime, null);
      this.responses.put(newDefaultResponse());
    } catch (InterruptedException ignored) {

    }
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    try {
      reportTiming(4012, this.startTime, null);
      this.responses.put(newDefaultResponse());
    } catch (InterruptedException ignored) {

    }
  }

  @Override
  public final void onConnected(Bundle bundle) {
    GassServiceInterface serviceInterface = null;
    try {
      serviceInterface = this.connectionClient.getService();
    } catch (IllegalStateException | DeadObjectException ignored) {
    }
    // If the service could not be obtained, nothing is queued, and the thread is not quit.
    if (serviceInterface != null) {
      try {
        zzdud response = serviceInterface.getResponse(new zzdub(1, request, this.packageName, this.clientVersion));
        reportTiming(5011, this.startTime, null);
        this.responses.put(response);
      } catch (Throwable th) {
        // After a failed request nothing is queued. The timing is reported with the wrapped error,
        // and the finally block still disconnects and quits the thread.
        try {
          reportTiming(2010, this.startTime, new Exception(th));
        } finally {
          disconnect();
          this.thread.quit();
        }
        return;
      }
      disconnect();
      this.thread.quit();
    }
  }

  public final void disconnect() {
    RemoteServiceClient client = this.connectionClient;
    if (client != null && (client.isConnected() || this.connectionClient.isConnecting())) {
      this.connectionClient.disconnect();
    }
  }

  /**
   * Reports the event code with the milliseconds elapsed since j, and does nothing when no
   * listener was supplied.
   */
  public final void reportTiming(int i, long j, Exception exc) {
    EventTimingListener timingListener = this.listener;
    if (timingListener != null) {
      timingListener.reportEvent(i, System.currentTimeMillis() - j, exc);
    }
  }
}
