/*
 * Holds the collaborators of one ad placement and puts its view on screen. attachAdView moves the
 * provider's view into a container. showOverlay adds an overlay window above an ad container when
 * every check passes. applyRulesForGravity turns a gravity code into RelativeLayout
 * parent-alignment rules.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzadz;
import com.google.android.gms.internal.ads.zzbeh;

import java.util.concurrent.Executor;

public final class ViewAttachmentHelper {

    public final AdDataSource dataSource;

    public final AdSettings settings;

    public final zzadz clientConfig;

    public final AdIdentity identity;

    public final AdViewProvider viewProvider;

    public final AdEventSink eventSink;

    public final OverlayFactory overlayFactory;

    public final Executor ioExecutor;

    public final Executor callbackExecutor;

    public final AdStateListener listener;

    public ViewAttachmentHelper(AdDataSource dataSource, AdSettings settings, AdIdentity identity, AdViewProvider viewProvider, AdEventSink eventSink, OverlayFactory overlayFactory, Executor ioExecutor, Executor callbackExecutor, AdStateListener listener) {
        this.dataSource = dataSource;
        this.settings = settings;
        // clientConfig is read from settings once, so a later reassignment of that field on
        // settings is not seen here.
        this.clientConfig = settings.clientConfig;
        this.identity = identity;
        this.viewProvider = viewProvider;
        this.eventSink = eventSink;
        this.overlayFactory = overlayFactory;
        this.ioExecutor = ioExecutor;
        this.callbackExecutor = callbackExecutor;
        this.listener = listener;

    }

    /**
     * Rule 9 is ALIGN_PARENT_LEFT, 10 is ALIGN_PARENT_TOP, 11 is ALIGN_PARENT_RIGHT and 12 is
     * ALIGN_PARENT_BOTTOM. Code 0 gives top-left, 2 gives bottom-right and 3 gives bottom-left.
     * Any other value, 1 included, gives top-right.
     */
    public static void applyRulesForGravity(RelativeLayout.LayoutParams lp, int gravity) {
        if (gravity != 0) {
            if (gravity != 2) {
                if (gravity != 3) {
                    lp.addRule(10);
                    lp.addRule(11);
                    return;
                } else {
                    lp.addRule(12);
                    lp.addRule(9);
                    return;
                }

            } else {
                lp.addRule(12);
                lp.addRule(11);
                return;
            }
        } else {
            lp.addRule(10);
            lp.addRule(9);
        }
    }

    public final boolean attachAdView(ViewGroup adsScreen) {
        View views = this.viewProvider.getView();
        // Without a view, the container is left as it was and false is returned.
        if (views == null) {
            return false;
        }
        adsScreen.removeAllViews();
        // The view is detached from any earlier parent, because addView throws
        // IllegalStateException for a child that already has one.
        if (views.getParent() instanceof ViewGroup) {
            ((ViewGroup) views.getParent()).removeView(views);
        }
        // The FILL_CONTAINER flag picks full-size or wrap-content layout, and the view is centered
        // either way.
        if (AdsSdk.instance.flagStore.get(AdFlags.FILL_CONTAINER).booleanValue()) {
            adsScreen.addView(views, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        } else {
            adsScreen.addView(views, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return true;

    }

    public final void showOverlay(AdViewContainer container) {
        // Each failed check returns silently: no container, overlay not allowed for these options,
        // a context that is not an Activity, or no factory or overlay frame. The overlay is added
        // through the context's WindowManager, and a zzbeh thrown there is logged and swallowed.
        if (container == null) {
            return;
        } else {
            Context decorContext = container.getAdView().getContext();
            if (!Logger.isOverlayAllowed(decorContext, this.identity.options)) {
                return;
            } else if (!(decorContext instanceof Activity)) {
                return;
            } else if (this.overlayFactory == null || container.getOverlayFrame() == null) {
                return;
            } else {
                try {
                    WindowManager windowManger = (WindowManager) decorContext.getSystemService(Context.WINDOW_SERVICE);
                    FrameLayout overlay = container.getOverlayFrame();
                    windowManger.addView(this.overlayFactory.createOverlay(overlay, windowManger),
                            Logger.createOverlayLayoutParams());
                } catch (zzbeh ok) {
                    Logger.logOverlayError();
                }
                return;

            }
        }

    }

}
