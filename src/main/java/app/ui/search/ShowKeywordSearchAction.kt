/*
 * Click action that adds a KeywordSearchFragment to the SearchActivity's fragment container and
 * passes along where the search was opened from. The argument passed to invoke is ignored.
 */
package app.ui.search

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.ui.search2.KeywordSearchFragment
import com.valrevo.staypia.ui.search.SearchActivity
import kotlin.jvm.internal.Lambda

class ShowKeywordSearchAction(private val activity: SearchActivity) : Lambda<Unit>(1),
    (Any) -> Unit {

    override fun invoke(it: Any) {
        activity.supportFragmentManager.commit {
            // The origin is read from the intent extra under search_from_type_key and falls back
            // to MAIN when the extra is absent or not a SearchFromType. It is then handed to the
            // fragment under the same key.
            add(
                activity.binding.fragmentContainer.id,
                (activity.intent.getSerializableExtra("search_from_type_key") as? SearchFromType
                    ?: SearchFromType.MAIN).let { fromType ->
                    KeywordSearchFragment().apply {
                        arguments = bundleOf("search_from_type_key" to fromType)
                    }
                },
                "KeywordSearchFragment"
            )
            // The back-stack entry lets Back remove the fragment and return to the screen below
            // it.
            addToBackStack(null)
        }
    }
}
