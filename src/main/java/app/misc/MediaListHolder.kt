/*
 * Gson TypeToken capturing List<Country>, so the element type is kept for parsing.
 */
package app.misc

import app.model.Country
import com.google.gson.reflect.TypeToken

class MediaListHolder : TypeToken<List<Country>>()
