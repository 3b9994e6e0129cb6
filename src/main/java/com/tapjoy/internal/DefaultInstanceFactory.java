/*
 * Zero-argument Kotlin function, arity 0 given to Lambda, whose invoke builds a new
 * DefaultInstance on each call; the stateless INSTANCE can be shared.
 */
package com.tapjoy.internal;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultInstanceFactory extends Lambda implements Function0 {

    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();

    public DefaultInstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DefaultInstance();
    }
}
