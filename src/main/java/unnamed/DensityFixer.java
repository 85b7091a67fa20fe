/*
 * Copies the system Resources' xdpi onto the app's display metrics and onto every DisplayMetrics
 * field that reflection finds inside the system Resources object. The first run scans the
 * Resources class and its superclasses, recording in AppUtils.metricsFields each field whose value
 * is a non-null DisplayMetrics. Later runs reuse that list without scanning again.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DensityFixer implements Runnable {
    @Override
    public final void run() {
        final Resources system = Resources.getSystem();
        final float xdpi = Resources.getSystem().getDisplayMetrics().xdpi;
        Objects.requireNonNull(
                system,
                "Argument 'resources' of type Resources (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it"
        );
        system.getDisplayMetrics().xdpi = xdpi;
        AppHolder
                .getApp()
                .getResources()
                .getDisplayMetrics()
                .xdpi = xdpi;
        List<Field> fields = AppUtils.metricsFields;
        if (fields == null) {
            // The list is assigned before scanning, so if the scan finds nothing, later runs see
            // an empty list and never rescan.
            AppUtils.metricsFields = new ArrayList();
            // Walks up the class hierarchy until a class declares no fields.
            for (Class clazz = system.getClass(); clazz != null; clazz = ((Class<?>) clazz).getSuperclass()) {
                final Field[] declaredFields = (((Class<?>) clazz).getDeclaredFields());
                if (declaredFields == null || declaredFields.length <= 0) {
                    break;
                }
                for (final Field mClientField : declaredFields) {
                    // This test also matches fields of wider types, such as Object. If such a
                    // field holds something other than a DisplayMetrics, the cast below fails
                    // inside the try and the field is not recorded.
                    if (mClientField.getType().isAssignableFrom(DisplayMetrics.class)) {
                        mClientField.setAccessible(true);
                        DisplayMetrics metrics = null;
                        // Read failures are swallowed here, and the field is then neither recorded
                        // nor updated.
                        try {
                            metrics = (DisplayMetrics) mClientField.get(system);
                        } catch (Exception ex) {
                        }
                        if (metrics != null) {
                            AppUtils.metricsFields.add(mClientField);
                            metrics.xdpi = xdpi;
                        }
                    }
                }
            }
        } else {
            for (final Field field : fields) {
                try {
                    // A cached field whose read fails is logged and skipped, and the remaining
                    // fields are still updated.
                    final DisplayMetrics displayMetrics = (DisplayMetrics) field.get(system);
                    if (displayMetrics != null) {
                        displayMetrics.xdpi = xdpi;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
