// Stands in for androidx.compose.runtime.saveable.SaverScope (Compose runtime): the scope a Saver saves in.
package androidx.compose.runtime.saveable;

public interface SaverScope {
}
