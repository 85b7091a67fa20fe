/*
 * Holds one mutable HeaderProvider reference, set at construction and replaceable later.
 */
package unnamed;

public final class ConfigHolder2 {
  public HeaderProvider config;

  public ConfigHolder2(HeaderProvider config) {
    this.config = config;
  }
}
