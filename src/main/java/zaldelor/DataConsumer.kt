package zaldelor

import com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.model.Area
import app.model.Garsator

// Kind 0 receives the garsator and area lists as a pair, any other kind the total count
class DataConsumer(private val viewModel: ZaldeLorViewModel, private val kind: Int) : Consumer<Any> {

    /**
     * A payload of the wrong type throws ClassCastException. Element types are not checked.
     */
    override fun accept(t: Any) {
        when (kind) {
            0 -> {
                (t as Pair<*, *>).first.let {
                    // The keytalks are set before the areas.
                    viewModel.selectedGarsatorList.value = it as List<Garsator>
                }
                t.second.let {
                    viewModel.areaList.value = it as List<Area>
                }
            }
            else -> {
                // The count arrives from ResultListSubscriber as kind 1.
                val totalCount = t as Int
                viewModel.selectedCount.value = totalCount
            }
        }
    }
}
