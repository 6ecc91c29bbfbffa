package com.weltatix.mobile.network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * RequestInterface against the app's Retrofit: Retrofit reads a method's verb, path,
 * parameters and the Gson adapters of its body and reply on its first call, and rejects one whose parts do not match.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestInterfaceTest {

    @Test
    public void everyMethodIsAcceptedByTheAppRetrofit() {
        RequestInterface provider = ServiceProvider.getProvider();
        List<String> rejected = new ArrayList<>();
        for (Method method : RequestInterface.class.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == boolean.class) {
                    args[i] = false;
                } else if (types[i].isPrimitive()) {
                    args[i] = types[i] == int.class ? (Object) 0 : types[i] == long.class ? (Object) 0L : (Object) 0d;
                }
            }
            try {
                method.invoke(provider, args);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                rejected.add(method.getName() + ": " + (e instanceof InvocationTargetException ? e.getCause() : e));
            }
        }
        assertTrue(rejected.size() + " rejected:\n" + String.join("\n", rejected), rejected.isEmpty());
    }
}
