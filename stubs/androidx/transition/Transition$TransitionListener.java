// Stands in for androidx.transition.Transition.TransitionListener (androidx.transition), under its shrunk member names.
package androidx.transition;

public interface Transition$TransitionListener {
    void a(d transition);

    void b(d transition);

    void c(d transition);

    void e(d transition);
}
