package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Set;

/** Asynchronously produces a map of headers. */
public interface HeaderProvider {
    Task<Map<String, String>> fetchHeaders(Context c, Set<String> reason);
}
