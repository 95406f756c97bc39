package app.allocation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ak.c_2;

/**
 * Allocates instances by invoking a stored reflective method instead of calling a constructor.
 */
public final class MethodAllocator extends c_2 {
    public final Method method;

    public MethodAllocator(final Method method) {
        super();
        this.method = method;
    }

    @Override
    public final <T> T p(final Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        c_2.j(cls);
        // The receiver is null, so the stored method must be static; it receives cls and
        // Object.class.
        return (T) method.invoke(null, cls, Object.class);
    }
}
