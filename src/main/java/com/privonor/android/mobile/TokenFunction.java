/*
 * Holds an identifier and a flag and applies them, with a value, to one of two static methods.
 * Variant 0 reads the identifier as a UUID and the value as a NonEmptyString. Any other variant
 * reads the identifier as a LoginUuid and the value as a ServerReply.
 */
package com.privonor.android.mobile;

import java.util.UUID;
import java.util.function.Function;

import unnamed.ServerReply;

public final class TokenFunction implements Function {
    public final Object uuid;
    public final boolean flag;
    public final /* synthetic */ int variant;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return DecodedPurchaseToken.parseDecodedToken((UUID) this.uuid, this.flag, (NonEmptyString) obj);
            default:
                return Server.configureJwtRequest((LoginUuid) this.uuid, this.flag, (ServerReply) obj);
        }
    }

    /**
     * The uuid slot is untyped, so each variant can cast it to its own identifier type.
     */
    public /* synthetic */ TokenFunction(int variant, Object uuid, boolean flag) {
        this.variant = variant;
        this.uuid = uuid;
        this.flag = flag;
    }
}
