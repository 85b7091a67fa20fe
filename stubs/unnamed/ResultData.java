package unnamed;

/** Stand-in for a library result value (not served): the residue only passes it on. */
public class ResultData {
}
