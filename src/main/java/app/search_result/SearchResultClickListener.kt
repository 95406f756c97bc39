/*
 * One observer whose action is chosen by kind. Kind 0 shares the emitted text through a chooser.
 * Kind 1 pushes an emitted hotel list into the results adapter. Any other kind stores an emitted
 * hotel and rate pair and opens sign-in. Each emission is cast to the type its kind expects, so
 * the observed source must match.
 */
package app.search_result

import android.content.Intent
import androidx.recyclerview.widget.ConcatAdapter
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import app.searchresult2.SearchResultAdapter
import content.SearchResultContent
import app.model.Hotel
import app.model.Rate
import androidx.lifecycle.Observer

class SearchResultClickListener(val activity: SearchResultActivity, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind){
            0 -> {
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", t as String)
                // The chooser is launched only when some activity can handle the send intent;
                // otherwise nothing happens.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.shareLauncher.launch(Intent.createChooser(intent, "share"))
                }
            }
            // The adapter must be a ConcatAdapter whose second child is a SearchResultAdapter.
            // Each hotel is wrapped as a data item, and a null emission submits null.
            1 -> activity.binding.resultList.let { it.adapter as ConcatAdapter }.let {
                (it.adapters[1] as SearchResultAdapter).submitList((t as List<Hotel>?)?.map { hotel -> SearchResultContent.Data(hotel) })
            }
            else -> {
                // The pair is saved on the activity before sign-in starts. The extras tell the
                // sign-in screen the calling activity, the intent type and the tracking path.
                activity.pendingSignInPair = t as Pair<Hotel, Rate>?
                val intent = Intent(activity, SignInActivity::class.java)
                    .putExtra("from_activity", SearchResultActivity::class.java)
                    .putExtra("new_intent_type", "new_intent_type_sign_in_with_profile")
                    .putExtra("path_for_ga", MyTrackerAdjust.Path.HOTEL_RESULT)
                activity.startActivity(intent)
            }
        }
    }
}
