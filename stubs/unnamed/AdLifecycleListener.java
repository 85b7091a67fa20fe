package unnamed;

/** Stand-in for an AdMob internal (not served): a listener for an ad's clicks, impressions, rewards, pause and resume. */
public interface AdLifecycleListener {
    void onAdClicked();

    void onAdImpression();

    void onAdRewarded(AdReward reward);

    void onResume();

    void onPause();
}
