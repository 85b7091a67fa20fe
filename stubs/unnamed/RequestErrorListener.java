package unnamed;

import com.google.android.gms.internal.ads.zzao;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Told of a network request's error (Volley's ErrorListener).
 */
public interface RequestErrorListener {
    void onErrorResponse(zzao error);
}
