package app.grid

/**
 * Ячейка грида со смещением (staggered)
 *
 * @param spanIndex
 * Индекс спана
 * @param isFullSpan
 * Ячейка будет на всю ширину грида, занимая все спаны
 */
data class StaggeredCell(
    val spanIndex: Int,
    val isFullSpan: Boolean
)
