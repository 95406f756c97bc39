/*
 * Delivers a result list's total count to the view model on the main scheduler. DataConsumer kind
 * 1 writes it to selectedCount, and ZaldeLorPairMapper gets the error callback.
 */
package zaldelor

import com.valrevo.staypia.ui.garsator_result.ZaldeLorViewModel
import app.misc.AppSchedulers
import io.reactivex.rxjava3.core.Single
import app.model.FinderResultList
import io.reactivex.rxjava3.kotlin.plusAssign

class ResultListSubscriber(private val viewModel: ZaldeLorViewModel) : (FinderResultList) -> Unit {

    override fun invoke(result: FinderResultList) {
        viewModel.run {
            Single.just(result.totalCount)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe(DataConsumer(this, 1), ZaldeLorPairMapper(this)).also {
                    // Added to the view model's container, so the subscription is disposed in
                    // onCleared.
                    getDisposables().plusAssign(it)
                }
        }
    }
}
