/*
 * Handles a gmsg message by reading its "asset" parameter. It asks an asset target, created for
 * the session's id, to load that asset from the supplied asset data.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

public final class AssetLoadListener implements GmsgHandler<Object> {

    public final AssetTarget view;
    public final JsBridge source;
    public final LazyValue<AssetData> provider;

    public AssetLoadListener(AssetTargetFactory factory, AdSession session, JsBridge source, LazyValue<AssetData> assetProvider) {
        this.view = factory.create(session.getId());
        this.source = source;
        this.provider = assetProvider;
    }

    @Override
    public final void handle(Object jsonObject, Map<String, String> map) {
        // A message with no "asset" entry passes a null path on to loadAsset.
        String path = map.get("asset");
        try {
            if (false) throw new RemoteException();
            // provider.get() is called on each message rather than at construction.
            this.view.loadAsset(provider.get(), path);
        } catch (RemoteException unused) {
            String.valueOf(path).length();
        }
    }
}
