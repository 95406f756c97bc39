package app.garsator

import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import jk.a_2
import app.json.r_2

/**
 * kind selects the action. The (fragment, json) constructor sets 1, which shares "url". The (json,
 * fragment) constructor sets 0, which opens search results. Argument order alone picks the
 * behavior.
 */
class JsonActionRunnable private constructor(private val kind:Int, private val fragment: BucketListProfileFragment, private val jsonObject: r_2): Runnable {


    constructor(
            fragment: BucketListProfileFragment,
            jsonObject: r_2
    ): this(1, fragment, jsonObject);

    constructor(
            jsonObject: r_2,
            fragment: BucketListProfileFragment,
    ): this(0, fragment, jsonObject)


    override fun run() {
        when (kind) {
            0 -> {
                // Failures reading fields or starting the activity go to a_2.a.c and are not
                // rethrown.
                try {
                    val localizeName = jsonObject.q("displayName").l()
                    val place = jsonObject.q("place").l()

                    SearchResultActivity.startDeeplink(
                            fragment.requireContext(),
                            localizeName,
                            place
                    )

                    // makes sure the shared view model has been created
                    fragment.viewModel

                    // Tracking runs only after startDeeplink returns without throwing.
                    MyTrackerAdjust.Search.aj_search(
                            localizeName,
                            path = MyTrackerAdjust.Path.PROFILE
                    )
                } catch (e: Exception) {
                    a_2.a.c(e)
                }
            }
            else -> {
                try {
                    val url = jsonObject.q("url").l()

                    BucketListProfileFragment.shareText(fragment, url)
                } catch (e: Exception) {
                    a_2.a.c(e)
                }
            }
        }
    }
}
