/*
 * Holds the Context, the requested web resource names and a PermissionCallback for one request. A
 * static table maps the web audio and video capture resources to the Android runtime permissions
 * they need.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@TargetApi(21)
public final class WebPermissionRequest {
    public static final Map<String, String> permissionMap;
    public final Context context;
    public final PermissionCallback callback;

    public final List<String> permissions;

    static {
        // Audio capture maps to RECORD_AUDIO and video capture to CAMERA; any other resource has
        // no entry, so a lookup returns null.
        HashMap hashMap = new HashMap();
        hashMap.put("android.webkit.resource.AUDIO_CAPTURE", "android.permission.RECORD_AUDIO");
        hashMap.put("android.webkit.resource.VIDEO_CAPTURE", "android.permission.CAMERA");
        permissionMap = hashMap;
    }

    public WebPermissionRequest(Context context, List<String> permissions, PermissionCallback callback) {
        this.context = context;
        this.permissions = permissions;
        this.callback = callback;
    }
}
