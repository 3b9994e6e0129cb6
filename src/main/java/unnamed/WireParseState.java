/*
 * Mutable parse state tied to a required extension registry; getClass rejects a null registry with
 * NullPointerException, and position starts at 0.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

public final class WireParseState {
   public final ExtensionRegistryLite extensionRegistry;
   public int wireType;
   public int tag;
   public long position = 0L;
   public Object cachedValue = null;

   public WireParseState(ExtensionRegistryLite extensionRegistry) {
      extensionRegistry.getClass();
      this.extensionRegistry = extensionRegistry;
   }
}
