/*
 * Implements four listener methods as empty bodies, so a subclass overrides only those it needs
 * and any method it leaves alone does nothing.
 */
package unnamed;

import androidx.transition.Transition$TransitionListener;

public abstract class TransitionListenerAdapter implements Transition$TransitionListener {
    @Override
    public void a(androidx.transition.d transition) {
    }

    @Override
    public void b(androidx.transition.d transition) {
    }

    @Override
    public void c(androidx.transition.d transition) {
    }

    @Override
    public void e(androidx.transition.d transition) {
    }
}
