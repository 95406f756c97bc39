/*
 * Contract for caching a Grid by span count and item count.
 */
package span.cache

import app.grid.Grid

internal interface SpanCache {
    fun get(spanCount: Int, itemCount: Int): Grid?
    fun put(spanCount: Int, itemCount: Int, grid: Grid?)
    fun clear()
}
