/*
 * An immutable set of day, header and footer resource ids plus an optional month view class.
 */
package calendar2

internal data class ViewConfig(
    val dayViewRes: Int,
    val monthHeaderRes: Int,
    val monthFooterRes: Int,
    val monthViewClass: String?,
)
