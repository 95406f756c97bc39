package app.misc

import app.model.Country
import reflect.typetoken.a_2

/**
 * The concrete type argument List<Country> stays recorded in the generic superclass, where erasure
 * does not remove it.
 */
class MediaListHolder : a_2<List<Country>>()
