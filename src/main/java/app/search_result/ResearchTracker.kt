/*
 * Logs a research click from search results with the place name, place code, stay dates and
 * nation. The position is unused. Any of the four view-model values being null throws through !!.
 */
package app.search_result

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import app.model.NationInfo

class ResearchTracker(
    val viewModel: SearchResultViewModel,
) : Function2<NationInfo, Int, Unit> {

    override fun invoke(nationInfo: NationInfo, position: Int) {
        MyTracker.Search.click_search_result_research(
            viewModel.placeNameState.value!!,
            viewModel.placeCode!!,
            viewModel.checkInDate.value!!,
            viewModel.checkOutDate.value!!,
            nationInfo
        )
    }

}
