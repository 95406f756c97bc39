package app.grid

/**
 * Грид, состоящий из линий.
 */
data class Grid(
    /**
     * Количество спанов
     */
    val spanCount: Int,
    /**
     * Ориентация грида
     */
    val orientation: Orientation,
    /**
     * Направление раскладки
     */
    val layoutDirection: LayoutDirection?,
    /**
     * Линии из которых состоит грид
     */
    val lines: List<Line>
)
