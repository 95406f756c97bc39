package app.actions

import app.home.tutorial.HomeFragment
import app.util2.AppUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * When the typing of the "finding prices" text starts, the description under it is hidden;
 * CityListAnimationListener shows it again with the city list.
 */
class TypingSubscribeConsumer(private val fragment: HomeFragment) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        AppUtils.makeInvisible(fragment.binding.sectionA.descText)
    }
}
