/*
 * Runs one of two actions on a JSON payload from the web page, chosen by a kind code that the
 * public constructors set by argument order. Kind 0 reads "displayName" and "place", opens search
 * results through a deep link, and logs a search event with the profile path. Any other kind reads
 * "url" and offers it through the share chooser. FragmentBridgeHandler posts these runnables to
 * the UI thread.
 */
package app.garsator

import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import com.google.gson.JsonObject
import timber.log.Timber

/**
 * The kind code is set only through the two public constructors, so it is always 0 or 1.
 */
class JsonActionRunnable private constructor(private val kind:Int, private val fragment: BucketListProfileFragment, private val jsonObject: JsonObject): Runnable {


    /**
     * Fragment first gives kind 1, the share action.
     */
    constructor(
            fragment: BucketListProfileFragment,
            jsonObject: JsonObject
    ): this(1, fragment, jsonObject);

    /**
     * JSON first gives kind 0, the search action.
     */
    constructor(
            jsonObject: JsonObject,
            fragment: BucketListProfileFragment,
    ): this(0, fragment, jsonObject)


    override fun run() {
        when (kind) {
            0 -> {
                // Failures reading fields or starting the activity go to Timber.e and are not
                // rethrown.
                try {
                    val localizeName = jsonObject.get("displayName").asString
                    val place = jsonObject.get("place").asString

                    SearchResultActivity.startDeeplink(
                            fragment.requireContext(),
                            localizeName,
                            place
                    )

                    // makes sure the shared view model has been created
                    fragment.viewModel

                    MyTrackerAdjust.Search.aj_search(
                            localizeName,
                            path = MyTrackerAdjust.Path.PROFILE
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            else -> {
                // A missing or non-string "url" field throws, and the error is only logged.
                try {
                    val url = jsonObject.get("url").asString

                    BucketListProfileFragment.shareText(fragment, url)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
