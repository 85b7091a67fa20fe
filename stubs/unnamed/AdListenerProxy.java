package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for AdMob's IAdListener wrapper (not served): hands each remote ad event to the app's listener. */
public class AdListenerProxy extends AdListenerStub {
    public final Callbacks listener;

    public AdListenerProxy(Callbacks listener) {
        this.listener = listener;
    }

    /** The app's AdListener, with the typed load error also under the name the stub calls. */
    public abstract static class Callbacks extends AdListener {
        public void onAdFailedToLoadWithError(LoadAdError error) {
            onAdFailedToLoad(error);
        }
    }
}
