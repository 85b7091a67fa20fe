package unnamed;

/** Stand-in for AdMob's app open ad wrapper (not served): the loaded remote ad handed to the app's callback. */
public class AppOpenAdWrapper {
    public final IAppOpenAd ad;

    public AppOpenAdWrapper(IAppOpenAd ad) {
        this.ad = ad;
    }
}
