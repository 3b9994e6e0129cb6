// Stands in for datastore protobuf-lite's shrunk Internal class: the charset of protobuf strings.
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class v {
    public static final Charset a = StandardCharsets.UTF_8;

    private v() {
    }
}
