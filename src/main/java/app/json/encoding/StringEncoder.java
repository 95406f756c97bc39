/*
 * Writes a String as a JSON string value; the builder registers INSTANCE for String.class, so
 * strings reach it through the value-encoder lookup.
 */
package app.json.encoding;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

public final class StringEncoder implements ValueEncoder {
  public static final StringEncoder INSTANCE = new StringEncoder();

  @Override
  public final void encode(Object obj, Object obj2)
      throws IOException {
    String str = (String) obj;
    ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
    JsonDataEncoderBuilder.DateEncoder dateEncoder = JsonDataEncoderBuilder.DATE_ENCODER;
    // writeString checks that the writer is still active before writing.
    valueEncoderContext.writeString(str);
  }
}
