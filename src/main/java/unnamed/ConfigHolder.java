/*
 * Plain mutable record pairing a name with two ConfigValue entries, stored exactly as given.
 */
package unnamed;

public final class ConfigHolder {
  public String name;

  public ConfigValue firstValue;
  public ConfigValue secondValue;

  public ConfigHolder(
      String name, ConfigValue firstValue, ConfigValue secondValue) {
    this.name = name;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }
}
