package unnamed;

/** Stand-in for an obfuscated Firebase components class (not served): the empty provider that marks "not provided yet". */
public final class f16 {
    public static final Provider<Object> a = () -> null;

    private f16() {
    }
}
