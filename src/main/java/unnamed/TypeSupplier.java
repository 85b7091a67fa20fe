/*
 * An EnumNumberMap for NetworkInfo2.ConnectionType that declares no members itself.
 */
package unnamed;

public final class TypeSupplier implements EnumNumberMap<NetworkInfo2.ConnectionType> {}
