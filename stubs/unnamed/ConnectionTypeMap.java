package unnamed;

/** Stand-in for a generated protobuf-lite enum map (not served): the map of NetworkInfo2.ConnectionType; the maps declare no members. */
public final class ConnectionTypeMap implements EnumNumberMap<NetworkInfo2.ConnectionType> {
}
