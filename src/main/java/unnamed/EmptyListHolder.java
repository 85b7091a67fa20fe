/*
 * Captures the generic type List<? extends MediaBean> so Gson can deserialize into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EmptyListHolder extends TypeToken<List<? extends MediaBean>> {
}
