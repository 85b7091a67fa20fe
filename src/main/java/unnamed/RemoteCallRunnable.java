/*
 * Reports a load failure with code 1 to the manager's listener, which is read when the task runs
 * rather than when it is built; nothing happens without a listener, and a RemoteException is
 * ignored.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallRunnable implements Runnable {
    public final StubAdManager manager;

    public RemoteCallRunnable(StubAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        StubAdManager stubAdManager = this.manager;
        RemoteAdListener listener = stubAdManager.adListener;
        if (listener != null) {
            try {
                listener.onAdFailedToLoad(1);
            } catch (RemoteException e) {
            }
        }
    }
}
