package callbacks

import io.reactivex.rxjava3.functions.Action
import ui.base.BaseViewModel

/**
 * Ends a view model's request: hides its loading indicator once the request has finished, by
 * success or by error.
 */
class ViewModelCallback(
    private val viewModel: BaseViewModel,
    private val kind: Int
) : Action {

    override fun run() {
        viewModel.hideLoading()
    }
}
