/*
 * Gson asks this factory per type: Date gets a DateTypeAdapter, any enum gets an EnumTypeAdapter,
 * and null lets Gson fall back to its other adapters.
 */
package json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.util.Date

/**
 * Date 타입과 Enum 타입에 맞는 Adaptor를 적용.
 *
 * ThirdParty Enum json data 처리
 * */

class AppTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        return when {
            rawType == Date::class.java -> {
                DateTypeAdapter() as TypeAdapter<T>
            }
            rawType.isEnum -> {
                EnumTypeAdapter(rawType as Class<T>)
            }
            else -> null
        }
    }
}
