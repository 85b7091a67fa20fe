package unnamed;

import java.util.Random;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * Process-wide AdMob SDK services: flags, thread helpers and a random source.
 */
public final class AdsSdk {
    public static final AdsSdk instance = new AdsSdk();

    public final FlagStore flagStore = new FlagStore();
    public final FlagStore flags = flagStore;
    public final ThreadUtils threadUtils = new ThreadUtils();
    public final Random random = new Random();
}
