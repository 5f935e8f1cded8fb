package app.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the interfaces a caller hands in: records each call as its method name followed by
 * its arguments, answers an interface with another view of itself, and throws failure when set.
 */
final class Recorder implements InvocationHandler {
    final List<List<Object>> calls = new ArrayList<>();
    Throwable failure;

    <T> T as(Class<T> type) {
        // Every proxy made here shares this handler, so calls on all views, including returned
        // interfaces, land in one calls list.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        List<Object> call = new ArrayList<>();
        call.add(method.getName());
        // Proxy passes null, not an empty array, for a method without parameters.
        if (args != null) {
            call.addAll(Arrays.asList(args));
        }
        // Recorded before throwing, so a call that fails still shows up in calls.
        calls.add(call);
        if (failure != null) {
            throw failure;
        }
        Class<?> returned = method.getReturnType();
        if (returned.isInterface()) {
            return as(returned);
        }
        // Unboxing null for a boolean return would throw NullPointerException, so boolean methods
        // answer false.
        return returned == boolean.class ? Boolean.FALSE : null;
    }
}
