package unnamed;

/** Stand-in for the protobuf-lite EnumLiteMap that AdMob shades (not served): the residue's maps declare no members. */
public interface EnumNumberMap<T> {
}
