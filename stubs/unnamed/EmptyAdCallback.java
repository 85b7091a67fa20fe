package unnamed;

/** Stand-in for an AdMob internal (not served): a local IInstreamAdCallback that handles no call. */
public final class EmptyAdCallback extends BinderBase implements InstreamAdCallback {
    public EmptyAdCallback() {
        super("com.google.android.gms.ads.internal.instream.client.IInstreamAdCallback");
    }
}
