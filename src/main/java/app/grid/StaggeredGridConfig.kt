/*
 * Holds a staggered grid's span count, orientation and layout direction as a value whose equality
 * and hash compare all three fields, as a data class would.
 */
package app.grid

internal class StaggeredGridConfig(
        val spanCount: Int,
        val orientation: Orientation,
        val layoutDirection: LayoutDirection
) {
    override fun toString(): String = "StaggeredGrid(spanCount=${spanCount}, orientation=$orientation, layoutDirection=$layoutDirection)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StaggeredGridConfig) return false
        return spanCount == other.spanCount &&
                orientation == other.orientation &&
                layoutDirection == other.layoutDirection
    }

    /**
     * Folds the fields in with the usual multiplier of 31, so equal configs always hash alike.
     */
    override fun hashCode(): Int {
        var result = spanCount
        result = 31 * result + orientation.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        return result
    }
}
