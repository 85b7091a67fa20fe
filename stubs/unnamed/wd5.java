package unnamed;

/** Stand-in for the measurement dynamite service interface (served only under obfuscated names): the call the residue makes. */
public interface wd5 {
    void registerOnMeasurementEventListener(u15 listener);
}
