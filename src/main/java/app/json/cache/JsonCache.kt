/*
 * One shared ConcurrentHashMap caching JSONObject values under string keys, usable from any
 * thread.
 */
package app.json.cache

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object JsonCache {
    val cache = ConcurrentHashMap<String, JSONObject>()
}
