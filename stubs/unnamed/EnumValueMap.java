package unnamed;

/** Stand-in for an AdMob internal (not served): only the members the residue calls. */
/**
 * Maps wire numbers to the values of an enum (the residue declares no members).
 */
public interface EnumValueMap<E> {
}
