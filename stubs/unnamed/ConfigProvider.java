package unnamed;

/** Stand-in for an AdMob internal (not served): a configuration source the residue binds to an executor. */
public interface ConfigProvider {
}
