// Stands in for androidx.transition's shrunk Transition class; no member is called here.
package androidx.transition;

public abstract class d {
}
