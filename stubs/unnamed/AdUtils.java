package unnamed;

import java.util.UUID;

/** Stand-in for AdMob's utilities (not served): a new id for each JavaScript request. */
public final class AdUtils {
    public static String newRequestId() {
        return UUID.randomUUID().toString();
    }
}
