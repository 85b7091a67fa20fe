/*
 * Delivers a network result to its request. A value goes to the request's deliverResponse; an
 * error goes to the error listener, which is read under the request's lock. If consumed is set,
 * the request only gets an "intermediate-response" marker; otherwise it is finished with "done".
 * The optional callback runs last, after delivery and finishing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzao;

public final class ResponseDeliveryTask implements Runnable {

    public final NetworkRequest request;

    public final AdResult response;

    public final Runnable callback;

    public ResponseDeliveryTask(NetworkRequest request, AdResult response, Runnable callback) {
        this.request = request;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // prepareDelivery is called on the request before either the value or the error is handed
        // over.
        this.request.prepareDelivery();
        if (this.response.adError == null) {
            this.request.deliverResponse(this.response.value);
        } else {
            zzao error = this.response.adError;
            RequestErrorListener listener;
            // The listener is copied under the lock and called outside it, so the lock is not held
            // while the listener runs. A listener that is null at that moment is simply not
            // called.
            synchronized (this.request.lock) {
                listener = this.request.errorListener;
            }
            if (listener != null) {
                listener.onErrorResponse(error);
            }
        }
        if (this.response.consumed) {
            this.request.addMarker("intermediate-response");
        } else {
            this.request.finish("done");
        }
        Runnable runnable = this.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
