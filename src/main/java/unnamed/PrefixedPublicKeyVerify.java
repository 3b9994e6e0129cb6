/*
 * Wraps a PublicKeyVerify so that signatures carrying a key output prefix, and data signed with
 * extra trailing bytes, can be checked by the inner verifier. outputPrefixBytes derives the prefix
 * from a key's serialization. verify strips the prefix from the signature and appends the suffix
 * to the data before delegating.
 */
package unnamed;

import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.internal.OutputPrefixUtil;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedPublicKeyVerify implements PublicKeyVerify {
    public final byte[] prefix;
    public final byte[] suffix;
    public final PublicKeyVerify verifier;

    public PrefixedPublicKeyVerify(PublicKeyVerify verifier, byte[] prefix, byte[] suffix) {
        this.verifier = verifier;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    public static byte[] outputPrefixBytes(ProtoKeySerialization parameters) {
        OutputPrefixType outputPrefixType = parameters.getOutputPrefixType();
        Integer idRequirement = parameters.getIdRequirementOrNull();
        // Ordinal 1 uses the Tink prefix and ordinals 2 or 4 the legacy prefix, both built from
        // the id requirement. Ordinal 3 yields the empty prefix, and any other ordinal passes a
        // message to g.y and returns null.
        int ordinal = outputPrefixType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    return OutputPrefixUtil.EMPTY_PREFIX.toByteArray();
                }
                if (ordinal != 4) {
                    com.moloco.sdk.internal.ilrd.g.y("unknown output prefix type");
                    return null;
                }
            }
            return OutputPrefixUtil.getLegacyOutputPrefix(idRequirement).toByteArray();
        }
        return OutputPrefixUtil.getTinkOutputPrefix(idRequirement).toByteArray();
    }

    @Override // com.google.crypto.tink.PublicKeyVerify
    public final void verify(byte[] signature, byte[] data) throws GeneralSecurityException {
        PublicKeyVerify publicKeyVerify = this.verifier;
        byte[] prefixBytes = this.prefix;
        byte[] suffixBytes = this.suffix;
        // With no prefix and no suffix, the call passes straight through. An empty prefix with a
        // suffix still takes the next branch, because an empty array is a prefix of any signature.
        // Example: a 5-byte prefix on a 69-byte signature leaves 64 bytes, which are checked
        // against the data followed by the suffix. On a prefix mismatch, an error message goes to
        // g.y and the verifier is not called.
        if (prefixBytes.length == 0 && suffixBytes.length == 0) {
            publicKeyVerify.verify(signature, data);
        } else if (Util.isPrefix(prefixBytes, signature)) {
            byte[] signedData = suffixBytes.length != 0 ? Bytes.concat(data, suffixBytes) : data;
            publicKeyVerify.verify(Arrays.copyOfRange(signature, prefixBytes.length, signature.length), signedData);
        } else {
            com.moloco.sdk.internal.ilrd.g.y("Invalid signature (output prefix mismatch)");
        }
    }
}
