package unnamed;

/** Stand-in for a measurement SDK client task (served only under obfuscated names): its step. */
public abstract class t15 {
    public t15(d25 client, boolean reportErrors) {
    }

    public abstract void a();
}
