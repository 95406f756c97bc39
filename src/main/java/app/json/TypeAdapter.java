package app.json;

import stream.JsonReader;
import stream.JsonWriter;

/** Converts Java objects to and from JSON.
 *
 */
public abstract class TypeAdapter<T> {
    
    
    /** Writes one JSON value (an array, object, string, number, boolean or null) for {@code value}.
     *
     * @param value the Java object to write. May be null.
     */
    public abstract void write(JsonWriter out, T value);
    
    /** Reads one JSON value (an array, object, string, number, boolean or null) and converts it to a
     * Java object. Returns the converted object.
     *
     * @return the converted Java object. May be null.
     */
    public abstract T read(JsonReader in);
    
    
}
