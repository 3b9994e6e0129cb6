/*
 * Turns two captured classes into a one-argument Function, so that a third class passed to apply()
 * is combined with them by a GooglePlayBillingClientReflector helper.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

/** Reflection function bound to two classes, chosen by {@code kind}. */
public final class ClassFunction implements Function {
    public final int kind;
    public final Class first;
    public final Class second;

    public ClassFunction(Class first, Class second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Kind 0 calls listOfClasses; every other value calls createBillingClientClasses, with the
        // same three classes in the same order.
        switch (this.kind) {
            case 0:
                return GooglePlayBillingClientReflector.listOfClasses(this.first, this.second, (Class) obj);
            default:
                return GooglePlayBillingClientReflector.createBillingClientClasses(this.first, this.second, (Class) obj);
        }
    }
}
