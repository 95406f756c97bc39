/*
 * Gson adapter pairing read and write so a LocalTime round-trips; write uses toString, which drops
 * zero seconds, so 18:00:00 is written as "18:00".
 */
package net

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalTime

/**
 * Reads and writes a LocalTime as its ISO-8601 text ("18:00", "18:00:30"); JSON null stays null.
 */
class LocalTimeAdapter : TypeAdapter<LocalTime>() {

    override fun write(out: JsonWriter, value: LocalTime?) {
        if (value == null) out.nullValue() else out.value(value.toString())
    }

    override fun read(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Text outside ISO local time, such as "6pm", makes LocalTime.parse throw
        // DateTimeParseException.
        return LocalTime.parse(reader.nextString())
    }
}
