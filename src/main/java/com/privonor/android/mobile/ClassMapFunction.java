/*
 * Binds two classes so that a third, supplied later through apply, completes a three-class
 * reflector call. Kind 0 picks listOfClasses and any other kind picks createBillingClientClasses.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

/* Maps a class through the reflector call selected by kind. */
public final class ClassMapFunction implements Function {
    public final int kind;
    public final Class firstClass;
    public final Class secondClass;

    public ClassMapFunction(Class firstClass, Class secondClass, int kind) {
        this.kind = kind;
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The cast accepts null, which then reaches the reflector as the third class, and any
        // non-Class argument throws ClassCastException here.
        Class cls = (Class) obj;
        switch (this.kind) {
            case 0:
                return GooglePlayBillingClientReflector.listOfClasses(this.firstClass, this.secondClass, cls);
            default:
                return GooglePlayBillingClientReflector.createBillingClientClasses(this.firstClass, this.secondClass, cls);
        }
    }
}
