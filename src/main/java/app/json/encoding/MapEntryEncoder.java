/*
 * Provides two ObjectEncoder behaviours chosen by kind. Kind 0 is the builder's default fallback
 * and always fails with an EncodingException naming the unhandled class, while kind 1 writes a
 * Map.Entry as an object with the fields MapEntryFields.KEY and MapEntryFields.VALUE.
 */
package app.json.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

import mapentry.MapEntryFields;

public final class MapEntryEncoder implements ObjectEncoder {
  public static final MapEntryEncoder FALLBACK_ENCODER = new MapEntryEncoder(0);
  public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder(1);
  public final int kind;

  public MapEntryEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void encode(Object object, Object objectEncoderContext)
      throws IOException {
    switch (this.kind) {
      case 0 : {
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        JsonDataEncoderBuilder.DateEncoder dateEncoder = JsonDataEncoderBuilder.DATE_ENCODER;
        // getCanonicalName returns null for anonymous and local classes, so the message then ends
        // in null.
        throw new EncodingException(new StringBuilder("Couldn't find encoder for type ").append(object.getClass().getCanonicalName()).toString());
      }
      default : {
        // Kind 1 expects a Map.Entry; any other object fails this cast with ClassCastException.
        Map.Entry entry = (Map.Entry) object;
        ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
        // Key and value are both passed through add, so the context decides how a null key or
        // value is written.
        objectEncoderContext2.add(MapEntryFields.KEY, entry.getKey());
        objectEncoderContext2.add(MapEntryFields.VALUE, entry.getValue());
      }
    }
  }
}
