package unnamed;

/** Stand-in for a generated protobuf-lite switch map (not served): the case number for each method, ProtoMethodSwitchMap's table. */
public final class MethodSwitchMap {
    public static final int[] ordinals = ProtoMethodSwitchMap.mapping;

    private MethodSwitchMap() {
    }
}
