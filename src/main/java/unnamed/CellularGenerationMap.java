/*
 * Empty EnumNumberMap implementation for CellularGeneration, used as that enum's internalValueMap.
 */
package unnamed;

public final class CellularGenerationMap
        implements EnumNumberMap<NetworkInfo2.CellularGeneration> {}
