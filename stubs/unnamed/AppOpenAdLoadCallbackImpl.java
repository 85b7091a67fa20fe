package unnamed;

import java.lang.ref.WeakReference;

/** Stand-in for AdMob's app open load callback (not served): passes remote load results to the app's callback while it is alive. */
public class AppOpenAdLoadCallbackImpl extends AppOpenAdLoadCallbackStub {
    public final WeakReference<AppOpenAdLoader.LoadCallback> callbackRef;

    public AppOpenAdLoadCallbackImpl(AppOpenAdLoader.LoadCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }
}
