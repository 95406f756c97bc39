/*
 * Gson adapter for enums. Reading matches a JSON number or string against each constant's name or
 * SerializedName value, and writing emits the SerializedName value, as a number when the enum
 * class carries NumericValue. Both directions walk enumConstants in declaration order, using
 * reflection on each constant's public field.
 */
package json

import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Json ThirdParty Enum data class type adaptor
 * */
internal class EnumTypeAdapter<T>(private val enumType: Class<T>) : TypeAdapter<T>() {
    @Throws(IOException::class)
    override fun read(reader: JsonReader?): T? {
        if (reader?.peek() == JsonToken.NULL) {
            reader?.nextNull()
            return null
        }

        // A number fills only the Long half and a string only the String half; any other token
        // leaves both null and consumes nothing.
        val parsed: Pair<Long?, String?> = when (reader?.peek()) {
            JsonToken.NUMBER -> Pair(reader?.nextLong(), null)
            JsonToken.STRING -> Pair(null, reader?.nextString())
            else -> Pair(null, null)
        }

        // 일치하는 값이 없으면 마지막으로 확인한 enum 상수가 반환됨
        var value: T? = null

        enumType.enumConstants?.forEach {
            value = it
            try {
                val name = (it as Enum<*>).name
                val field = enumType.getField(name)

                // Numbers match only SerializedName values parsed as Long: SerializedName("2")
                // matches JSON 2, and a non-numeric value makes toLong throw
                // NumberFormatException.
                if (parsed.first != null) {
                    val serializedName = field.getAnnotation(SerializedName::class.java)
                    if (serializedName != null) {
                        val number = parsed.first
                        val enumValue = serializedName.value.toLong()
                        if (number != null && number == enumValue) return it
                    }
                } else {
                    val text = parsed.second
                    if (text != null) {
                        // Text is matched against the constant name first, then against its
                        // SerializedName value.
                        if (text == name) return it
                        val serializedName = field.getAnnotation(SerializedName::class.java)
                        if (serializedName != null && parsed.second == serializedName.value) return it
                    }
                }
                field.getAnnotation(FieldOnlyMarker::class.java)
            } catch (e: NoSuchFieldException) {
                throw IOException(e)
            }
        }

        // The IOException is thrown only when enumConstants is null or empty.
        return value ?: throw IOException("No matching enum field")
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: T?) {
        if (value == null) {
            writer?.nullValue()
            return
        }

        // NumericValue on the enum class switches output to a JSON number, so SerializedName("3")
        // is written as 3.
        val intEnum = (enumType.isAnnotationPresent(NumericValue::class.java))
        enumType.enumConstants?.forEach {
            try {
                val name = (it as Enum<*>).name
                enumType.getField(name).getAnnotation(SerializedName::class.java)?.let { e ->
                    if (it == value) {
                        if (intEnum) {
                            writer?.value(e.value.toInt().toLong())
                        } else {
                            writer?.value(e.value)
                        }
                        return
                    }
                }
            } catch (e2: NoSuchFieldException) {
                throw IOException(e2)
            }
        }
        // Constants without SerializedName are written with toString, which gives the name unless
        // it is overridden.
        writer?.value(value.toString())
    }
}
