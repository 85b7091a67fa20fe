package unnamed;

/** Stand-in for AdMob's service singleton (not served) under the name JsInvocation reads: its utilities. */
public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtils utils = new AdUtils();
}
