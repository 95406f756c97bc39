/*
 * Wraps another TypeAdapter so JSON null is handled before delegating: write emits a null literal
 * for a null value, read consumes a NULL token and returns null, and every other value passes to
 * the delegate unchanged.
 */
package app.json;

import stream.JsonReader;
import stream.JsonToken;
import stream.JsonWriter;

public final class NullSafeTypeAdapter extends TypeAdapter<Object> {
    
    public final TypeAdapter delegate;
    
    
    @Override
    public void write(JsonWriter out, Object value) {
        if (value == null) {
            out.nullValue();
            return;
        }
        delegate.write(out, value);
    }
    
    @Override
    public Object read(JsonReader in) {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return delegate.read(in);
        
    }
    
    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }
    
}
