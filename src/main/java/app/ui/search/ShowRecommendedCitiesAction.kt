/*
 * Click action that adds a BelvoVexFragment into the SearchActivity's fragment container, tagged
 * BelvoVexCitiesFragment; the argument passed to invoke is ignored.
 */
package app.ui.search

import androidx.fragment.app.commit
import com.valrevo.staypia.ui.search.SearchActivity
import kotlin.jvm.internal.Lambda
import belvovex.BelvoVexFragment

class ShowRecommendedCitiesAction(private val activity: SearchActivity) : Lambda<Unit>(1),
    (Any) -> Unit {

    override fun invoke(it: Any) {
        activity.supportFragmentManager.commit {
            add(
                activity.binding.fragmentContainer.id,
                BelvoVexFragment(),
                "BelvoVexCitiesFragment"
            )
            // Because the fragment is added rather than used to replace the current one, and the
            // transaction is put on the back stack, Back pops it and shows the screen underneath
            // again.
            addToBackStack(null)
        }
    }
}
