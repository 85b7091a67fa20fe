package unnamed;

/** Stand-in for AdMob's JavaScript engine bridge (not served): the residue only passes it along. */
public class JsBridge {
}
