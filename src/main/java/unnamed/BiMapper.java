package unnamed;

/*
 * mapping that can take two values
 */
public interface BiMapper<P1, P2, R> {
    R combine(P1 p1, P2 p2);
}
