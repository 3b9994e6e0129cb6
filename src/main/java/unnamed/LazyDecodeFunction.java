/*
 * Defers decoding one value until invoked. invoke reads from the stored decoder with the stored
 * deserializer, and kind chooses whether a not-null mark is read first.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.Decoder;

public final class LazyDecodeFunction extends Lambda implements Function0 {
    public final DeserializationStrategy deserializer;
    public final Decoder json;
    public final Object value;
    public final int kind;

    public LazyDecodeFunction(Decoder jsonSource, DeserializationStrategy deserializer, Object value, int kind) {
        super(0);
        this.kind = kind;
        this.json = jsonSource;
        this.deserializer = deserializer;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Decoder jsonSource = this.json;
        switch (this.kind) {
            // Kind 0 treats the value as nullable and returns null when the mark says no value is
            // present. Any other kind decodes without reading a mark.
            case 0:
                if (jsonSource.decodeNotNullMark()) {
                    return jsonSource.decodeSerializableValue(this.deserializer);
                }
                return null;
            default:
                return jsonSource.decodeSerializableValue(this.deserializer);
        }
    }
}
