/*
 * Provides a shared zero-argument Function0, instance, whose invoke returns a newly built
 * LazyInstance on every call, with nothing cached.
 */
package com.tapjoy.internal;

import kotlin.jvm.functions.Function0;

import unnamed.LambdaBase;

public final class InstanceFactory extends LambdaBase implements Function0 {
    public static final InstanceFactory instance = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new LazyInstance();
    }
}
