package app.query

import app.model.Area
import app.model.Garsator
import com.google.gson.JsonArray

/**
 * The body of the finder's staypia_city request: the page (start = item offset, row = page size),
 * the keytalks' "garsator" entries merged into one list, and the area codes to search in.
 */
fun buildFinderQuery(start: Int, count: Int, keytalks: List<Garsator>, areas: List<Area>): Map<String, Any> = mapOf(
    "start" to start,
    "row" to count,
    "garsator" to keytalks.fold(JsonArray()) { merged, garsator ->
        val entry = garsator.value.get("garsator")
        when {
            entry == null || entry.isJsonNull -> Unit
            entry.isJsonArray -> merged.addAll(entry.asJsonArray)
            else -> merged.add(entry)
        }
        merged
    },
    "area_code" to areas.map { it.code }
)
