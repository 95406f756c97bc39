/*
 * Reads and writes Dates as UTC strings in one fixed pattern, mapping JSON null both ways.
 */
package json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * date format: yyyy-MM-dd'T'HH:mm:ss'Z' 인 타입들을 유연하게 받기.
 * */
internal class DateTypeAdapter : TypeAdapter<Date>() {

    // yyyy-MM-dd'T'HH:mm:ss'Z'의 형태로 처리
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        // GMT makes the literal Z true, so text is read and written in UTC whatever the device
        // time zone is.
        timeZone = TimeZone.getTimeZone("GMT")
    }

    override fun read(reader: JsonReader?): Date? {
        return when {
            reader?.peek() == JsonToken.NULL -> {
                reader?.nextNull()
                null
            }
            reader?.peek() == JsonToken.STRING -> {
                // A string in any other pattern makes parse throw ParseException.
                format.parse(reader?.nextString())
            }
            else -> null
        }
    }

    override fun write(writer: JsonWriter?, value: Date?) {
        if (value == null) {
            writer?.nullValue()
            return
        }
        // The pattern has no milliseconds, so they are dropped on writing and a round trip keeps
        // only whole seconds.
        writer?.value(format.format(value))
    }
}
