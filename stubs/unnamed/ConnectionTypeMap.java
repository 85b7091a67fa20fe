package unnamed;

/**
 * Stand-in for a generated protobuf-lite enum map (not served): the map of NetworkInfo2.ConnectionType;
 * the maps declare no members. Raw, so it compiles while NetworkInfo2 waits out of the build.
 */
@SuppressWarnings("rawtypes")
public final class ConnectionTypeMap implements EnumNumberMap {
}
