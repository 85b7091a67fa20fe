package unnamed;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.internal.ads.zzazf;

/** Stand-in for AdMob's dynamite loader (not served): instantiates a creator class by name and turns its binder into an interface. */
public final class DynamiteHelper {
    private DynamiteHelper() {
    }

    /** Turns the creator's binder into the interface the caller wants. */
    public interface BinderConverter {
        Object fromBinder(IBinder binder);
    }

    public static Object newRemoteObject(Context context, String className, BinderConverter converter) throws zzazf {
        Object creator;
        try {
            creator = context.getClassLoader().loadClass(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new zzazf("Could not instantiate creator.", e);
        }
        if (!(creator instanceof IBinder)) {
            throw new zzazf("Creator is not a binder: " + className);
        }
        return converter.fromBinder((IBinder) creator);
    }
}
