/*
 * Wraps java.lang.reflect.Proxy for listener interfaces given only as a Class. Two dispatch routes
 * share the same front step: invokeWithMap looks a VoidMethodHandler up by method name and returns
 * a default, while invokeWithHandler passes the call to one InvocationHandler and returns its
 * result. In both, handler exceptions are logged rather than thrown back into the calling library,
 * and the return type's default value is returned in their place.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;

/**
 * Builds listener objects for interfaces known only by reflection (the Google Play Billing
 * library's): each proxy answers Object's own methods itself and hands the interface's methods to
 * a handler by name.
 */
final class ReflectionProxyUtils {
    private ReflectionProxyUtils() {}

    /** Handles one listener method; its return value, if any, is the type's default. */
    public interface VoidMethodHandler {
        void invoke(@NonNull Object proxy, @NonNull Method method, @Nullable Object[] args) throws Exception;
    }

    /** A listener whose every method does nothing. */
    @NonNull
    public static Object newNoOpProxy(@NonNull ClassLoader classLoader, @NonNull Class<?> listenerClass) {
        return newVoidListenerProxy(classLoader, listenerClass, Collections.emptyMap());
    }

    @NonNull
    public static Object newVoidListenerProxy(@NonNull ClassLoader classLoader, @NonNull Class<?> listenerClass,
                                              @NonNull String methodName, @NonNull VoidMethodHandler handler) {
        return newVoidListenerProxy(classLoader, listenerClass, Collections.singletonMap(methodName, handler));
    }

    @NonNull
    public static Object newVoidListenerProxy(@NonNull ClassLoader classLoader, @NonNull Class<?> listenerClass,
                                              @NonNull Map<String, VoidMethodHandler> handlers) {
        // The proxy implements only listenerClass, so classLoader must be able to see that
        // interface.
        return Proxy.newProxyInstance(classLoader, new Class<?>[]{listenerClass},
                new ProxyInvocationHandler(listenerClass, handlers, 1));
    }

    public static Object invokeWithHandler(@NonNull Class<?> listenerClass, @NonNull InvocationHandler handler,
                                           Object proxy, Method method, Object[] args) {
        Object own = invokeObjectMethod(listenerClass, proxy, method, args);
        if (own != NOT_OWN) {
            return own;
        }
        try {
            return handler.invoke(proxy, method, args);
        } catch (Throwable e) {
            Logger.errorD("A reflected listener failed", e);
            return defaultValue(method.getReturnType());
        }
    }

    public static Object invokeWithMap(@NonNull Class<?> listenerClass, @NonNull Map<String, VoidMethodHandler> handlers,
                                       Object proxy, Method method, Object[] args) {
        Object own = invokeObjectMethod(listenerClass, proxy, method, args);
        if (own != NOT_OWN) {
            return own;
        }
        // Overloads sharing a name share one handler; a method with no handler does nothing and
        // returns its default.
        VoidMethodHandler handler = handlers.get(method.getName());
        if (handler != null) {
            try {
                handler.invoke(proxy, method, args);
            } catch (Exception e) {
                Logger.errorD("A reflected listener failed", e);
            }
        }
        return defaultValue(method.getReturnType());
    }

    /**
     * A sentinel distinct from every Boolean, Integer and String that invokeObjectMethod can
     * return, meaning the call is not one of Object's methods.
     */
    private static final Object NOT_OWN = new Object();

    private static Object invokeObjectMethod(Class<?> listenerClass, Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                // Identity equality, matching the identity hash below; the argument count check
                // sends an interface method named equals with other parameters on to the handler.
                return args != null && args.length == 1 ? proxy == args[0] : NOT_OWN;
            case "hashCode":
                return args == null || args.length == 0 ? System.identityHashCode(proxy) : NOT_OWN;
            case "toString":
                return args == null || args.length == 0 ? "Proxy(" + listenerClass.getName() + ")" : NOT_OWN;
            default:
                return NOT_OWN;
        }
    }

    @Nullable
    private static Object defaultValue(Class<?> type) {
        // Reference and void return types get null; primitives need a boxed zero because a proxy
        // returning null for a primitive return type throws NullPointerException.
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        // Only int is left at this point, answered with a boxed 0.
        return 0;
    }
}
