// Stands in for androidx.compose.runtime.Composer (Compose runtime): the composition a composable runs in; no member is called here.
package androidx.compose.runtime;

public interface Composer {
}
