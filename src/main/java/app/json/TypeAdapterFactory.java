package app.json;

import reflect.typetoken.TypeToken;

/** Creates type adapters for a set of related types.
 *
 */
public interface TypeAdapterFactory {
    
    /** Returns a type adapter for {@code type}.
     *
     * @param type the type supported by the returned adapter
     * @return a type adapter
     */
    <T> TypeAdapter<T> create(JsonMapper context, TypeToken<T> type);
}
