package unnamed;

/** Stand-in for an AdMob internal (not served): tells its callback the result of a load once it finishes. */
public class AdLoadController {
    /** Told the load result when a load finishes, loaded or failed. */
    public interface FinishListener {
        void onLoadFinished(Object result);
    }

    public final FinishListener loadCallback;
    public Object loadResult;

    public AdLoadController(FinishListener loadCallback) {
        this.loadCallback = loadCallback;
    }

    public Object getLoadResult() {
        return loadResult;
    }

    public LoadedAd loadedAd;
    public final android.os.Handler dispatcher = new android.os.Handler(android.os.Looper.getMainLooper());
}
