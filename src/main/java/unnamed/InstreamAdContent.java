/*
 * Binder interface for a native ad's content. It exposes text fields, the icon, images, rating,
 * price, store and video state. It also has calls that record an impression, track a click and
 * stop tracking a view, and views and content are passed as IObjectWrapper objects.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface InstreamAdContent extends IInterface {
    void destroy();

    AdChoicesInfo getAdChoices();

    IObjectWrapper getAdChoicesContent();

    String getBody();

    String getBodyText();

    String getCallToActionText();

    Bundle getExtras();

    IObjectWrapper getHeadline();

    String getHeadlineText();

    AdImage getIcon();

    List getImages();

    IObjectWrapper getMediaView();

    double getRating();

    float getScale();

    float getStarRating();

    String getStore();

    String getPrice();

    float getVideoDuration();

    VideoController getVideoController();

    boolean hasVideoContent();

    boolean isMuted();

    void recordImpression(IObjectWrapper objectWrapper, IObjectWrapper objectWrapper2, IObjectWrapper objectWrapper3);

    void trackClick(IObjectWrapper objectWrapper);

    void untrackView(IObjectWrapper objectWrapper);
}
