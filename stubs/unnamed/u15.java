package unnamed;

/** Stand-in for the measurement SDK's event listener wrapper (served only under obfuscated names): the residue only passes it along. */
public interface u15 {
}
