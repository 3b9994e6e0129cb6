// Stands in for androidx.constraintlayout.core.widgets.analyzer.Dependency (ConstraintLayout core): something a resolved node
// notifies; no member is called here.
package androidx.constraintlayout.core.widgets.analyzer;

public interface Dependency {
}
