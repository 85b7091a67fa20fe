package unnamed;

/** Stand-in for an AdMob internal (not served): the video listener the residue's tasks call back; only the members they call. */
public abstract class RangeListener implements Listener {
    public abstract void onRangeChanged(int row, int column);

    public abstract void cancel();

    public abstract void close();

    public abstract void flush();

    public abstract void refresh();

    public abstract void onMessage(String tag, String message);

    public boolean removeSpinner;
    public android.view.View spinnerView;
    public android.view.ViewGroup container;
    public String cacheKey;
    public com.android.volley.toolbox.ImageLoader.ImageCache imageCache;
    public boolean hasCachedBitmap;
    public long jankThresholdMs;
    public boolean waiting;
    public EventTracker tracker;

    /** The observers told on the posting thread when the listener's data changed (for TargetRunnable). */
    public final android.database.DataSetObservable delegate = new android.database.DataSetObservable();

    /** Called on the main thread after the delegate's observers were told of a change. */
    public abstract void onChanged();
}
