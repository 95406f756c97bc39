package app.grid

/**
 * A divider of a [Grid]: it starts at the cell boundary (originX, originY) and runs along
 * [orientation].
 */
data class ConditionState(
    val grid: Grid,
    val originX: Int,
    val originY: Int,
    val orientation: Orientation
)
