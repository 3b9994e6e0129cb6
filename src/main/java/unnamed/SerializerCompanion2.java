/*
 * Companion that returns the single shared kotlinx.serialization serializer instance for
 * LinksForSocialAuthResponse.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion2 {
    @NotNull
    public final KSerializer<LinksForSocialAuthResponse> serializer() {
        return LinksForSocialAuthResponseSerializer.instance;
    }
}
