package unnamed;

import com.google.android.gms.measurement.internal.zzgv;

/** Stand-in for the measurement event name table (served only under obfuscated names): the served table's short and full event names, index by index. */
public final class EventNameTable {
    public static final String[] ALIASES = zzgv.zzb;
    public static final String[] NAMES = zzgv.zza;

    private EventNameTable() {
    }
}
