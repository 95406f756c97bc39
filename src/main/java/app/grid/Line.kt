package app.grid

/**
 * линия в гриде
 */
data class Line(
    /**
     * Ячейки из которых состоит линия
     */
    val cells: List<Cell>
)
