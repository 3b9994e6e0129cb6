/*
 * Serializes a compliance record for the encoders framework as two fields: its privacy context,
 * read after casting to ComplianceData, and a product-ID origin that is always EVENT_OVERRIDE
 * whatever the input.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProductOriginEncoder implements ObjectEncoder {
    public static final ProductOriginEncoder INSTANCE = new ProductOriginEncoder();
    public static final FieldDescriptor PRIVACY_CONTEXT_FIELD = FieldDescriptor.of("privacyContext");
    public static final FieldDescriptor PRODUCT_ID_ORIGIN_FIELD = FieldDescriptor.of("productIdOrigin");

    @Override
    public final void a(Object value, Object encoderContext) throws IOException {
        // The value must be a ComplianceData; any other ComplianceBase subtype fails the cast with
        // a ClassCastException before anything is written.
        ComplianceBase compliance = (ComplianceBase) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        PrivacyContext privacyContext = ((ComplianceData) compliance).privacyContext;
        context.a(PRIVACY_CONTEXT_FIELD, privacyContext);
        context.a(PRODUCT_ID_ORIGIN_FIELD, ProductIdOrigin.EVENT_OVERRIDE);
    }
}
