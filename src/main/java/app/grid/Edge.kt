package app.grid

/**
 * Информация о краях
 */
enum class Edge {
    /**
     * Constant order fixes ordinal values; reordering changes them.
     */
    TOP, BOTTOM, START, END
}
