/*
 * Collects per-class JSON encoders in two maps, one for object encoders that write a JSON object
 * and one for value encoders that write a single value, plus a fallback and a null-handling flag.
 * Registering a class in one map removes it from the other, so each class has at most one kind of
 * encoder. The constructor pre-registers value encoders for String, Boolean and Date. These fields
 * match the arguments that JsonDataWriter takes.
 */
package app.json.encoding;

import java.util.DesugarTimeZone;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import encoderconfig.EncoderConfig;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

/**
 * Allows for setup of ObjectEncoders and ValueEncoders.
 */
public final class JsonDataEncoderBuilder implements EncoderConfig {

  public final HashMap objectEncoders = new HashMap();

  public final HashMap valueEncoders = new HashMap();
  /**
   * Its kind 0 throws an EncodingException naming the class whenever no other encoder matched.
   */
  public MapEntryEncoder fallbackEncoder = MapEntryEncoder.FALLBACK_ENCODER;
  public boolean ignoreNullValues = false;
  public static final DateEncoder DATE_ENCODER;

  static {
    DateEncoder dateEncoder = new DateEncoder();
    DATE_ENCODER = dateEncoder;
  }

  public JsonDataEncoderBuilder() {
    registerValueEncoder(String.class, StringEncoder.INSTANCE);
    registerValueEncoder(Boolean.class, BooleanEncoder.INSTANCE);
    // The writer looks classes up by exact runtime class, so subclasses of Date are not covered by
    // this registration.
    registerValueEncoder(Date.class, DATE_ENCODER);
  }

  @Override
  public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
    this.objectEncoders.put(cls, objectEncoder);
    // Removing the class from the value map lets a later object registration override a built-in
    // value encoder such as the Date one, and registerValueEncoder does the reverse.
    this.valueEncoders.remove(cls);
    return this;
  }

  public final <T> JsonDataEncoderBuilder registerValueEncoder(Class<T> cls, ValueEncoder<? super T> valueEncoder) {
    this.valueEncoders.put(cls, valueEncoder);
    this.objectEncoders.remove(cls);
    return this;
  }

  public static final class DateEncoder implements ValueEncoder {
    public static final SimpleDateFormat ISO_DATE_FORMAT;

    static {
      // The Z is a literal, which matches only because the zone is set to UTC just below; e.g.
      // epoch 0 formats as 1970-01-01T00:00:00.000Z.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      ISO_DATE_FORMAT = simpleDateFormat;
      simpleDateFormat.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
      ((ValueEncoderContext) obj2).writeString(ISO_DATE_FORMAT.format((Date) obj));
    }
  }
}
