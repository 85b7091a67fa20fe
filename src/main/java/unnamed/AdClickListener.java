package unnamed;

/**
 * One house ad: an app of the developer's own feed, shown where no network ad filled. MainActivity
 * fills it from the feed's JSON entry; the interstitial card, the native-style cards and the banner
 * fallbacks read it, and a click opens its store link.
 */
public class AdClickListener {

    /** "app_id" */
    private String appId;
    /** "app_name" */
    private String title;
    /** "app_description" */
    private String body;
    /** "app_account_name" */
    private String account;
    /** "app_playstore_link" */
    private String link;
    /** "app_banner_thumb": the image of the banner fallbacks. */
    private String imageUrl;
    /** "native_image": the image of the native-style cards. */
    private String nativeImage;
    /** "intrestitial_image": the image of the full-screen card. */
    private String intrestitialImage;

    /**
     * Plain get/set pairs with no checks; every field stays null until set from the feed entry, so
     * readers must allow for a missing value.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Only the banner fallbacks read this one; the native cards and the full-screen card each use
     * their own image field.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNativeImage() {
        return nativeImage;
    }

    public void setNativeImage(String nativeImage) {
        this.nativeImage = nativeImage;
    }

    public String getIntrestitialImage() {
        return intrestitialImage;
    }

    public void setIntrestitialImage(String intrestitialImage) {
        this.intrestitialImage = intrestitialImage;
    }
}
