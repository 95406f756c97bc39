package app.grid

/**
 * Направление раскладки
 */
data class LayoutDirection(
    /**
     * Горизонтальное направление
     */
    val horizontal: HorizontalDirection,
    /**
     * Вертикальное направление
     */
    val vertical: VerticalDirection
) {
    /**
     * Горизонтальное направление
     */
    enum class HorizontalDirection {
        /**
         * Слева направо
         */
        LEFT_TO_RIGHT,
        /**
         * Справа налево
         */
        RIGHT_TO_LEFT
    }

    /**
     * Вертикальное направление
     */
    enum class VerticalDirection {
        /**
         * Сверху вниз
         */
        TOP_TO_BOTTOM,
        /**
         * Снизу вверх
         */
        BOTTOM_TO_TOP
    }

    /**
     * Это снизу вверх
     */
    fun isBottomToTop() = vertical == VerticalDirection.BOTTOM_TO_TOP

    /**
     * Это справа налево
     */
    fun isRightToLeft() = horizontal == HorizontalDirection.RIGHT_TO_LEFT
}
