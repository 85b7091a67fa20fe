/*
 * Binder interface exposing a version number and a token string.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface
{
    int getVersion();
    
    String getToken();
}
