/*
 * Plain value holder for a title, its Garsator items and an icon URL, with equality and hashing
 * over all three in declaration order.
 */
package app.model

class FenmeFenModule(
    val title: String,
    val keytalks: List<Garsator>,
    val iconUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FenmeFenModule) return false
        if (title != other.title) return false
        if (keytalks != other.keytalks) return false
        if (iconUrl != other.iconUrl) return false
        return true
    }

    /**
     * Folds each field's hash in as 31 * previous + next, so reordering these steps changes the
     * resulting values.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + keytalks.hashCode()
        result = 31 * result + iconUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "FenmeFenModule(title=${title}, keytalks=${keytalks}, iconUrl=${iconUrl})"
    }


}
