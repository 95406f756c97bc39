/*
 * Streams values as JSON to a Writer through Android's JsonWriter. It acts both as the object
 * context that encoders add named fields to and as the value context they write bare values to.
 * encodeValue chooses a representation by a fixed order of checks: null, Number, arrays,
 * collections, maps, an exact-class object encoder, an exact-class value encoder, enums, and
 * finally the fallback encoder. Registered encoders call back into this same instance, so nesting
 * happens by recursion on one JsonWriter.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

/**
 * A JSON code writer to output JSON code to a Writer.
 */
public final class JsonDataWriter implements ObjectEncoderContext, ValueEncoderContext {
  public final JsonWriter jsonWriter;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final boolean ignoreNullValues;
  /**
   * Starts true; once false, checkActive throws IllegalStateException before any further guarded
   * write.
   */
  public boolean active = true;

  /**
   * The encoder maps are stored by reference, not copied, so later changes to them affect this
   * writer.
   */
  public JsonDataWriter(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
    this.jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  @Override
  public final ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
    String str = fieldDescriptor.name;
    checkActive();
    this.jsonWriter.name(str);
    checkActive();
    this.jsonWriter.value(j);
    return this;
  }

  @Override
  public final ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
    String str = fieldDescriptor.name;
    checkActive();
    this.jsonWriter.name(str);
    checkActive();
    // The int is widened to long so JsonWriter writes it as an integral number.
    this.jsonWriter.value((long) i);
    return this;
  }

  @Override
  public final ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
    String str = fieldDescriptor.name;
    checkActive();
    this.jsonWriter.name(str);
    checkActive();
    this.jsonWriter.value(z);
    return this;
  }

  @Override
  public final ValueEncoderContext writeString(String str) throws IOException {
    checkActive();
    this.jsonWriter.value(str);
    return this;
  }

  @Override
  public final ObjectEncoderContext addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
    // Unlike the primitive adders, this goes through encodeField, so a null object obeys
    // ignoreNullValues.
    return encodeField(fieldDescriptor.name, obj);
  }

  @Override
  public final ValueEncoderContext writeBoolean(boolean z) throws IOException {
    checkActive();
    this.jsonWriter.value(z);
    return this;
  }

  public final JsonDataWriter encodeValue(Object obj) throws IOException {
    if (obj == null) {
      // Null is checked first, so no encoder below ever receives null.
      this.jsonWriter.nullValue();
    } else if (obj instanceof Number) {
      // Boxed numbers go straight to JsonWriter, so Number types bypass any registered encoder.
      this.jsonWriter.value((Number) obj);
    } else if (obj.getClass().isArray()) {
      if (obj instanceof byte[]) {
        byte[] bArr = (byte[]) obj;
        checkActive();
        // Flag 2 is Base64.NO_WRAP, so a byte array becomes one unbroken JSON string rather than
        // an array of numbers.
        this.jsonWriter.value(Base64.encodeToString(bArr, 2));
      } else {
        this.jsonWriter.beginArray();
        // Primitive arrays need their own loops because they cannot be cast to Object[].
        if (obj instanceof int[]) {
          for (int value : (int[]) obj) {
            this.jsonWriter.value((long) value);
          }
        } else if (obj instanceof long[]) {
          for (long j : (long[]) obj) {
            checkActive();
            this.jsonWriter.value(j);
          }
        } else if (obj instanceof double[]) {
          for (double value2 : (double[]) obj) {
            this.jsonWriter.value(value2);
          }
        } else if (obj instanceof boolean[]) {
          for (boolean value3 : (boolean[]) obj) {
            this.jsonWriter.value(value3);
          }
        } else if (obj instanceof Number[]) {
          for (Number encodeValue : (Number[]) obj) {
            encodeValue(encodeValue);
          }
        } else {
          // Every remaining array holds references; each element recurses through encodeValue, so
          // nested arrays and null elements are handled too.
          for (Object encodeValue2 : (Object[]) obj) {
            encodeValue(encodeValue2);
          }
        }
        this.jsonWriter.endArray();
      }
    } else if (obj instanceof Collection) {
      this.jsonWriter.beginArray();
      for (Object encodeValue3 : (Collection) obj) {
        encodeValue(encodeValue3);
      }
      this.jsonWriter.endArray();
    } else if (obj instanceof Map) {
      this.jsonWriter.beginObject();
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
        Object key = entry.getKey();
        try {
          // Map entries go through encodeField, so with ignoreNullValues an entry with a null
          // value is omitted.
          encodeField((String) key, entry.getValue());
        } catch (ClassCastException e) {
          // A non-String key fails the cast and becomes an EncodingException naming the key and
          // its class; entries written before it stay in the output.
          throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
        }
      }
      this.jsonWriter.endObject();
    } else {
      // The lookup uses the exact runtime class, so a subclass of a registered type falls through
      // to the later checks.
      ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
        // The writer opens and closes the object, so an ObjectEncoder only adds fields.
        this.jsonWriter.beginObject();
        objectEncoder.encode(obj, this);
        this.jsonWriter.endObject();
      } else {
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
          valueEncoder.encode(obj, this);
        } else if (obj instanceof Enum) {
          // An enum with no registered encoder is written as its constant name, e.g. a constant
          // RED becomes the string "RED".
          String name = ((Enum) obj).name();
          checkActive();
          this.jsonWriter.value(name);
        } else {
          ObjectEncoder objectEncoder2 = this.fallbackEncoder;
          // The fallback still gets an open object, but the builder's default fallback throws
          // before writing anything.
          this.jsonWriter.beginObject();
          objectEncoder2.encode(obj, this);
          this.jsonWriter.endObject();
        }
      }
    }
    return this;
  }

  public final JsonDataWriter encodeField(String str, Object obj) throws IOException {
    // With the flag set, a null field emits neither name nor value; without it, {"a": null} is
    // written for a null field named a.
    if (this.ignoreNullValues) {
      if (obj == null) {
        return this;
      }
      checkActive();
      this.jsonWriter.name(str);
      return encodeValue(obj);
    }
    checkActive();
    this.jsonWriter.name(str);
    if (obj == null) {
      this.jsonWriter.nullValue();
      return this;
    }
    return encodeValue(obj);
  }

  /**
   * Guards writes so an encoder cannot keep using this context after it is deactivated.
   */
  public final void checkActive() {
    if (!this.active) {
      throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
