package reflect.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Represents a generic type {@code T}, taken either from the type argument of a
 * subclass or from a given {@link Type}.
 */
public class TypeToken<T> {

    public final Type runtimeType;
    public final Class<? super T> rawType;
    public final int cachedHashCode;

    /**
     * Constructs a new type literal. Derives represented class from type parameter
     * of the subclass.
     */
    @SuppressWarnings("unchecked")
    public TypeToken() {
        // Throws when TypeToken is created directly or through a raw subclass. It needs a
        // parameterized subclass such as new TypeToken<List<String>>(){}.
        final Type superClass = getClass().getGenericSuperclass();
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        this.runtimeType = $Gson$Types.canonicalize(
                ((ParameterizedType) superClass).getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        // Computed once from the canonical type, which never changes.
        this.cachedHashCode = this.runtimeType.hashCode();
    }

    /**
     * Constructs a new type literal. Derives the represented class from a given type.
     */
    @SuppressWarnings("unchecked")
    public TypeToken(Type type) {
        this.runtimeType = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.runtimeType);
        this.cachedHashCode = this.runtimeType.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares canonical types, so a token from a subclass equals one built from the same
        // Type.
        return o instanceof TypeToken
                && $Gson$Types.equals(runtimeType, ((TypeToken<?>) o).runtimeType);
    }

    @Override
    public final int hashCode() {
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(runtimeType);
    }
}
