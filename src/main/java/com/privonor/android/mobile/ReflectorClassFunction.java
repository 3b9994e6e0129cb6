/*
 * Resolves a class through GooglePlayBillingClientReflector as a Function, from a captured class
 * and the class passed to apply: kind 0 uses resolveDeclaredClass and any other kind
 * resolveInterfaceClass.
 */
package com.privonor.android.mobile;

import java.util.function.Function;

public final class ReflectorClassFunction implements Function {

    public final Class clazz;
    // selects which class lookup runs
    public final int kind;

    public ReflectorClassFunction(int kind, Class clazz) {
        this.clazz = clazz;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object classTemplate) {
        switch (kind) {
            case 0:
                return GooglePlayBillingClientReflector.resolveDeclaredClass(clazz, (Class) classTemplate);
            default:
                return GooglePlayBillingClientReflector.resolveInterfaceClass(clazz, (Class) classTemplate);
        }

    }
}
