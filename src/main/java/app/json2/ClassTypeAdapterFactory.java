/*
 * Gson factory that applies one delegate adapter to every type assignable to a given class, and on
 * reading checks that the result fits the type actually requested.
 */
package app.json2;

import app.json.Gson;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;

import com.google.gson.JsonSyntaxException;

import reflect.typetoken.TypeToken;

import stream.JsonReader;
import stream.JsonWriter;

public final class ClassTypeAdapterFactory implements TypeAdapterFactory {
    public final Class hierarchyType;
    public final TypeAdapter delegate;

    public ClassTypeAdapterFactory(Class cls, TypeAdapter typeAdapter) {
        this.hierarchyType = cls;
        this.delegate = typeAdapter;
    }

    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
        Class<? super T2> rawType = typeToken.getRawType();
        // Returning null lets Gson move on to its other factories for types outside the hierarchy.
        if (!this.hierarchyType.isAssignableFrom(rawType)) {
            return null;
        }
        final Class cls = rawType;
        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override
            public final void write(JsonWriter jsonWriter, Object obj) {
                ClassTypeAdapterFactory.this.delegate.write(jsonWriter, obj);
            }

            @Override
            public final Object read(JsonReader jsonReader) {
                Object read = ClassTypeAdapterFactory.this.delegate.read(jsonReader);
                // Null passes through. Otherwise, with hierarchy Number, requested type Integer
                // and a delegate yielding a Long, this throws "Expected a java.lang.Integer but
                // was java.lang.Long".
                if (read == null || cls.isInstance(read)) {
                    return read;
                }
                throw new JsonSyntaxException("Expected a " + cls.getName() + " but was " + read.getClass().getName());
            }
        };
    }

    @Override
    public final String toString() {
        return "Factory[typeHierarchy=" + this.hierarchyType.getName() + ",adapter=" + this.delegate + "]";
    }
}
