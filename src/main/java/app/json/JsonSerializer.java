/*
 * Callback that builds a Gson JsonElement from a T, given its declared type and a context.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

import java.lang.reflect.Type;

public interface JsonSerializer<T> {
    
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
