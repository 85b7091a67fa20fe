package unnamed;

/** Stand-in for a library base value (not served): NamedValue extends it. */
public abstract class BaseValue {
}
