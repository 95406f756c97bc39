/*
 * Supplies Gson with an allocator that creates objects through a reflective Method held from
 * construction. newInstance first rejects interfaces and abstract classes, then invokes that
 * method with a null receiver, passing the requested class and Object.class.
 */
package app.allocation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import com.google.gson.internal.UnsafeAllocator;

public final class MethodAllocator extends UnsafeAllocator {
    public final Method method;

    public MethodAllocator(final Method method) {
        super();
        this.method = method;
    }

    @Override
    public final <T> T newInstance(final Class<T> cls) throws IllegalAccessException, InvocationTargetException {
        // UnsafeAllocator.assertInstantiable(cls), which is private in Gson.
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        if (Modifier.isAbstract(modifiers)) throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        // The null receiver means the held method must be static; reflection failures propagate as
        // the declared exceptions.
        return (T) method.invoke(null, cls, Object.class);
    }
}
