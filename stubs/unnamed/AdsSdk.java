package unnamed;

import java.util.Random;

/** Stand-in for AdMob's SDK singleton (not served): only the members the residue reads. */
public final class AdsSdk {
    public static final AdsSdk instance = new AdsSdk();

    public final FlagStore flagStore = new FlagStore();
    public final FlagStore flags = flagStore;

    public final ThreadUtils threadUtils = new ThreadUtils();
    public final Random random = new Random();
}
