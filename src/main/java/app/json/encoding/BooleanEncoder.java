/*
 * Writes a Boolean as a bare JSON boolean through the value context; the builder registers
 * INSTANCE for Boolean.class.
 */
package app.json.encoding;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

public final class BooleanEncoder implements ValueEncoder {
  public static final BooleanEncoder INSTANCE = new BooleanEncoder();

  @Override
  public final void encode(Object obj, Object obj2)
      throws IOException {
    Boolean bool = (Boolean) obj;
    ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
    JsonDataEncoderBuilder.DateEncoder dateEncoder = JsonDataEncoderBuilder.DATE_ENCODER;
    // Unboxing would throw on null, but JsonDataWriter writes nulls itself before any value
    // encoder is looked up.
    valueEncoderContext.writeBoolean(bool);
  }
}
