package app.grid

/**
 * Ячейка грида (не staggered)
 *
 * @param spanSize
 * Количество спанов, которые занимает ячейка
 */
data class Cell(
    val spanSize: Int
)
