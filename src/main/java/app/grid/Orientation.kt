package app.grid

/**
 * Ориентация грида
 */
enum class Orientation {
    /**
     * Вертикально
     */
    VERTICAL,

    /**
     * Горизонтально
     */
    HORIZONTAL;

    /**
     * Это вертикальная ориентация
     */
    val isVertical get() = this == VERTICAL

    /**
     * Это горизонтальная ориентация
     */
    fun isHorizontal() = this == HORIZONTAL
}
