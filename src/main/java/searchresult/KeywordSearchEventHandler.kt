package searchresult

import app.misc.ConsumableValue
import app.model.SearchHistoryData
import app.model.SearchResultData
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity

/**
 * A tapped place or recent search on the result screen's keyword picker becomes the search's
 * keyword, key and place type; searchParamsEvent hands them back to the calling screen.
 */
class KeywordSearchEventHandler(
    private val activity: SearchResultKeywordSearchActivity,
) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (target) {
            is SearchResultData -> activity.viewModel.searchParamsEvent.value =
                ConsumableValue(Triple(target.placeName, target.placeKey, target.placeType.toString()))
            is SearchHistoryData -> activity.viewModel.searchParamsEvent.value =
                ConsumableValue(Triple(target.name, target.placeKey, target.placeType.orEmpty()))
        }
    }
}
