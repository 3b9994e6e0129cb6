/*
 * Immutable holder that only wraps a single HolderConfig reference.
 */
package unnamed;

public final class ConfigHolder2 {
   public final HolderConfig config;

   public ConfigHolder2(HolderConfig config) {
      this.config = config;
   }
}
