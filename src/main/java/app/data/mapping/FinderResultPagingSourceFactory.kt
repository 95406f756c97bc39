/*
 * Builds a fresh FinderResultPagingSource from the repository's API and mapper, with the same
 * keytalks, areas and callback, each time a pager calls it to replace an invalidated source.
 */
package app.data.mapping

import app.model.Garsator
import app.model.Area
import app.model.FinderResultList

class FinderResultPagingSourceFactory(
    private val repository: FinderRepositoryImpl,
    private val keytalks: List<Garsator>,
    private val areas: List<Area>,
    private val onResult: (FinderResultList) -> Unit
) : () -> FinderResultPagingSource {

    override fun invoke(): FinderResultPagingSource =
        FinderResultPagingSource(
            repository.finderService,
            repository.resultMapper,
            keytalks,
            areas,
            onResult
        )

}
