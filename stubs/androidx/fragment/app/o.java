// Stands in for androidx.fragment's shrunk FragmentContainer; no member is called here.
package androidx.fragment.app;

public abstract class o {
}
