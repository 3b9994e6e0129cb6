/*
 * Each call returns a new ConfigHolder built over DefaultConfigs.DEFAULT.
 */
package unnamed;

public abstract class ConfigFactory {
   public static ConfigHolder create() {
      return new ConfigHolder(DefaultConfigs.DEFAULT);
   }
}
