/*
 * Handles a tap on a finder result by sending two tracking events and then opening its web profile
 * page.
 */
package zaldelor

import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import app.model.FinderResult

class FinderResultClickHandler(private val activity: ZaldeLorActivity) : (FinderResult, Int) -> Unit {

    override fun invoke(finderResult: FinderResult, position: Int) {

        MyTracker.ZaldeLor.click_view_profile(finderResult, position)
        // A null country code is sent as an empty string.
        MyTrackerAdjust.BucketList.aj_contents_view(finderResult.id, finderResult.countryCode ?: "", finderResult.title, MyTrackerAdjust.Path.GARSATOR_RESULT)

        // Opens the web page with this activity as its context.
        WebBucketListProfileActivity.start(activity, finderResult.webUrl)
    }
}
