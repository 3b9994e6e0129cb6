// Stands in for androidx.fragment's shrunk FragmentHostCallback; no member is called here.
package androidx.fragment.app;

public class u {
}
