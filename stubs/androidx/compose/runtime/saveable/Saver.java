// Stands in for androidx.compose.runtime.saveable.Saver (Compose runtime), under its shrunk member name: a(scope, value)
// saves a value.
package androidx.compose.runtime.saveable;

public interface Saver {
    Object a(SaverScope scope, Object value);
}
