/*
 * Holds one JSON boolean, number or string, rejected if null at construction, and converts between
 * these forms on request. Numeric getters use the stored Number or parse the string form. equals
 * and hashCode compare integral numbers as long values and other numbers as double values.
 */
package app.json;

import internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    
    public final Serializable value;
    
    public JsonPrimitive(final Boolean value) {
        Objects.requireNonNull(value);
        this.value = value;
    }
    
    public JsonPrimitive(final Number value) {
        Objects.requireNonNull(value);
        this.value = value;
    }
    
    public Number getAsNumber() {
        // A string value is wrapped in a LazilyParsedNumber; a Boolean value fails the cast with
        // ClassCastException.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }
    
    @Override
    public float getAsFloat() {
        // A string "2.5" is parsed to 2.5f; a boolean goes through "true" or "false" and throws
        // NumberFormatException.
        return value instanceof Number ? getAsNumber().floatValue() : Float.parseFloat(getAsString());
    }
    
    @Override
    public int getAsInt() {
        return value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }
    
    @Override
    public long getAsLong() {
        return value instanceof Number ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }
    
    
    /**
     * parseBoolean gives true only for "true" in any letter case, so the string "yes" or a number
     * such as 1 gives false.
     */
    public boolean getAsBoolean() {
        // JsonPrimitive could be a string that represents a boolean
        if (value instanceof Boolean) {
            return (Boolean) value;
        } else {
            // could be a string
            return Boolean.parseBoolean(getAsString());
        }
    }
    
    public JsonPrimitive(final String value) {
        Objects.requireNonNull(value);
        this.value = value;
    }
    
    @Override
    public String getAsString() {
        switch (value) {
            case Number ignored -> {
                return getAsNumber().toString();
            }
            case Boolean b1 -> {
                return ((Boolean) value).toString();
            }
            default -> {
            }
        }
        return (String) value;
    }
    
    public static boolean isIntegral(final JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            final Number number = (Number) primitive.value;
            // Float, Double and any other Number subclass count as non-integral, and string values
            // are never integral, even "1".
            return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                    || number instanceof Short || number instanceof Byte;
        }
        return false;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        var object = (JsonPrimitive) o;
        if (this.value == null) {
            return object.value == null;
        }
        if (isIntegral(this) && isIntegral(object)) {
            // Integer 1 and Long 1L both become 1L here and are equal.
            return this.getAsNumber().longValue() == object.getAsNumber().longValue();
        } else if (this.value instanceof Number && object.value instanceof Number) {
            // Mixed kinds such as Integer 1 and Double 1.0 land here and compare as 1.0 == 1.0, so
            // they are equal.
            final double first = this.getAsNumber().doubleValue();
            final double second = object.getAsNumber().doubleValue();
            // Two NaN values count as equal
            return first == second || Double.isNaN(first) && Double.isNaN(second);
        }
        // Strings and booleans compare with equals, so the string "1" never equals the number 1.
        return value.equals(object.value);
    }
    
    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }
        final long value;
        if (isIntegral(this)) {
            value = this.getAsNumber().longValue();
        } else if (this.value instanceof Number) {
            value = Double.doubleToLongBits(this.getAsNumber().doubleValue());
        } else {
            return this.value.hashCode();
        }
        // Folds the 64-bit long value or double bits into an int by XOR of the high and low
        // halves; strings and booleans returned their own hashCode above.
        return (int) (value ^ (value >>> 32));
    }
    
}
