package unnamed;

import java.lang.reflect.Field;
import java.util.List;

/** Stand-in for AndroidUtilCode's screen-adapt helper (not served): the cached DisplayMetrics fields of the system Resources. */
public final class AppUtils {
    public static List<Field> metricsFields;

    private AppUtils() {
    }
}
