package app.tasks

import app.home.tutorial.HomeFragment
import app.home.tutorial.LoadStateType
import io.reactivex.rxjava3.functions.Action

/**
 * Once the "finding prices" text is fully typed, asks for the content (the city list built from
 * the recent searches) to be shown.
 */
class ShowRecentSearchesRunnable(private val fragment: HomeFragment) : Action {
    override fun run() {
        fragment.tutorialViewModel.postEvent(LoadStateType.ShowContent)
    }
}
