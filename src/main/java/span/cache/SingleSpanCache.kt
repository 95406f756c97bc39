/*
 * One-entry cache of a Grid keyed by span count and item count; each put replaces the only entry.
 */
package span.cache

import app.grid.Grid

internal class SingleSpanCache : SpanCache {
    private var entry: CacheEntry? = null

    override fun get(spanCount: Int, itemCount: Int): Grid? {
        // The local copy lets the null check smart-cast the mutable field.
        val entry: CacheEntry? = entry
        // After put(3, 10, g), get(3, 10) returns g, but get(2, 10) or get(3, 11) returns null.
        return if (entry == null || entry.spanCount != spanCount || entry.itemCount != itemCount) {
            null
        } else {
            entry.grid
        }
    }

    override fun put(spanCount: Int, itemCount: Int, grid: Grid?) {
        entry = CacheEntry(spanCount, itemCount, grid)
    }

    override fun clear() {
        entry = null
    }

    private data class CacheEntry(
        val spanCount: Int,
        val itemCount: Int,
        val grid: Grid?
    )
}
