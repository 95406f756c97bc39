/*
 * Handles a picked sort position. It maps the position to a SortOption, sends page 0 to the page
 * subject before emitting the new option to the sort subject, then logs the option's display name
 * for the current place.
 */
package app.search_result

import app.sort.SortOption
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.search_result.SearchResultActivity

class SortOptionSelectListener(
    val activity: SearchResultActivity,
    val sortOptions: List<SortOption>,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val viewModel = activity.viewModel
        // A position outside sortOptions throws IndexOutOfBoundsException.
        val sortOption = sortOptions[position];
        viewModel.pageSubject.onNext(0)
        viewModel.sortOptionsSubject.onNext(sortOption)
        MyTracker.Search.click_search_result_sort_option(
            viewModel.placeNameState.value!!,
            viewModel.resourcesProvider.getString(sortOption.displayName)
        )
    }
}
