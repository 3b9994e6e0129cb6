/*
 * An InvocationHandler that routes every proxied call, with the proxy, Method and arguments, to
 * ReflectionProxyUtils. Variant 0 treats the delegate as another InvocationHandler, and every
 * other variant treats it as a Map.
 */
package com.privonor.android.mobile;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final /* synthetic */ Class clazz;
    public final Object delegate;
    public final /* synthetic */ int variant;

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        switch (this.variant) {
            case 0:
                // The captured Class is passed to both targets ahead of the delegate.
                return ReflectionProxyUtils.invokeWithHandler(this.clazz, (InvocationHandler) this.delegate, obj, method, objArr);
            default:
                return ReflectionProxyUtils.invokeWithMap(this.clazz, (Map) this.delegate, obj, method, objArr);
        }
    }

    public /* synthetic */ ProxyInvocationHandler(Class clazz, Object delegate, int variant) {
        this.variant = variant;
        this.clazz = clazz;
        this.delegate = delegate;
    }
}
