package unnamed;

import com.google.android.gms.internal.ads.zzcme;
import com.google.android.gms.internal.ads.zzdnr;

import org.json.JSONException;

/**
 * Converts a value of one type into another.
 *
 * @param <I> the type of the input value
 * @param <O> the type of the result
 */
public interface Transformer<I, O> {
    /** Converts {@code input} to an instance of {@code O}. */
    O apply(I input) throws zzcme, zzdnr, JSONException;
}
