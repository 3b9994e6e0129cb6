/*
 * Value that pairs raw bytes with a header map. Parts are compared and hashed by byte content, not
 * by array identity.
 */
package unnamed;

import java.util.Arrays;

public final class FormPart {
    public final byte[] value;
    public final HeaderMap headers;

    public FormPart(Object value, HeaderMap headerMap) {
        // value must be a byte array or null; any other type throws ClassCastException.
        this.value = (byte[])value;
        this.headers = headerMap;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            if (that instanceof FormPart) {
                FormPart other = (FormPart)that;
                // Arrays.equals compares contents, so two distinct arrays with the same bytes
                // count as equal. headers must be non-null.
                if (Arrays.equals(this.value, other.value) && this.headers.equals(other.headers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.headers.hashCode() + (Arrays.hashCode(this.value) - 730119486) * 31;
    }

    @Override
    public final String toString() {
        // The array prints in Java's default type-and-hash form, not as its bytes.
        return "FormPart(key=picture, value=" + this.value + ", headers=" + this.headers + ")";
    }
}
