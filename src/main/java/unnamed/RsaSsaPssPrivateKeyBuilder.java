/*
 * Message builder bound to a Tink RsaSsaPssPrivateKey default instance. clone delegates to the
 * inherited c_3, and getDefaultInstanceForType returns the inherited field a.
 */
package unnamed;

import com.google.crypto.tink.proto.RsaSsaPssPrivateKeyOrBuilder;

public final class RsaSsaPssPrivateKeyBuilder extends com.google.crypto.tink.shaded.protobuf.p
    implements RsaSsaPssPrivateKeyOrBuilder {
  @Override
  public final Object clone() {
    return c_3();
  }

  @Override
  public final com.google.crypto.tink.shaded.protobuf.q getDefaultInstanceForType() {
    return a;
  }

  public RsaSsaPssPrivateKeyBuilder(com.google.crypto.tink.shaded.protobuf.q defaultInstance) {
    // The default instance passed here goes to the superclass constructor.
    super(defaultInstance);
  }
}
