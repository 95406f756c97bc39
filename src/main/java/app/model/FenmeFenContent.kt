/*
 * Holds a title, a category and a list of Garsator items, plus a result list filled after
 * construction; equality, hashing and the string form cover all four.
 */
package app.model

class FenmeFenContent(
    val title: String,
    val garsatorCategory: String,
    val keytalks: List<Garsator>,
) {
    /**
     * Starts empty and is not set by the constructor; since equals and hashCode read it, both
     * change as results are added.
     */
    val finderResults = mutableListOf<FinderResult>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FenmeFenContent) return false
        if (title != other.title) return false
        if (garsatorCategory != other.garsatorCategory) return false
        if (keytalks != other.keytalks) return false
        if (finderResults != other.finderResults) return false
        return true
    }


    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + garsatorCategory.hashCode()
        result = 31 * result + keytalks.hashCode()
        result = 31 * result + finderResults.hashCode()
        return result
    }

    override fun toString(): String {
        return "FenmeFenContent(title=$title, garsatorCategory=$garsatorCategory, keytalks=$keytalks, finderResults=$finderResults)"
    }
}
