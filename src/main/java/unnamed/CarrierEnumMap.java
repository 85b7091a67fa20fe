/*
 * Empty EnumNumberMap implementation for AdvertisingInfo.Carrier that declares no members.
 */
package unnamed;

public final class CarrierEnumMap implements EnumNumberMap<AdvertisingInfo.Carrier> {}
