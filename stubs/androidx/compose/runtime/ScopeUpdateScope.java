// Stands in for androidx.compose.runtime.ScopeUpdateScope (Compose runtime): a recompose scope whose content can be set; no member is called here.
package androidx.compose.runtime;

public interface ScopeUpdateScope {
}
