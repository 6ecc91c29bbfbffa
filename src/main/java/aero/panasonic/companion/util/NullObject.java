/*
 * Builds do-nothing implementations of an interface: a dynamic proxy whose handler answers every
 * call with zero, false or null, chosen only from the method's declared return type.
 */
package aero.panasonic.companion.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Used to avoid using null to represent not available objects.
 */
public class NullObject {
    /**
     * clazz must be an interface, because Proxy.newProxyInstance rejects classes; the cast then
     * always succeeds.
     */
    public static <T> T create(Class<T> clazz) {
        return clazz.cast(
                Proxy.newProxyInstance(
                        clazz.getClassLoader(),
                        new Class<?>[]{clazz},
                        new NullInvocationHandler()
                ));
    }

    public static class NullInvocationHandler implements InvocationHandler {
        private NullInvocationHandler() {}

        /**
         * Object methods come through here too, so hashCode gives 0, equals gives false even for
         * the proxy itself, and toString gives null.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Default value for primitive return types, null otherwise
            final Class<?> returnType = method.getReturnType();
            // Primitive return types need a boxed value of their exact type, since null there
            // would throw NullPointerException at the caller; void methods fall through to null.
            if (returnType == byte.class) {
                return (byte) 0;
            } else if (returnType == short.class) {
                return (short) 0;
            } else if (returnType == int.class) {
                return 0;
            } else if (returnType == long.class) {
                return 0L;
            } else if (returnType == float.class) {
                return 0F;
            } else if (returnType == double.class) {
                return 0D;
            } else if (returnType == char.class) {
                return (char) 0;
            } else if (returnType == boolean.class) {
                return false;
            } else return null;
        }
    }
}
