package app.model

/**
 * Pairs totalCount with finderResults; nothing ties the count to the list's size.
 */
data class FinderResultList(
    val totalCount: Int,
    val finderResults: List<FinderResult>
)
