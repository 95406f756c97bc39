package typing

import com.valrevo.staypia.ui.search_result.SearchResultActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the part of a loading message typed so far, aligned with the given gravity.
 */
class TypingTextConsumer(
    val activity: SearchResultActivity,
    val alignment: Int,
) : Consumer<String> {

    override fun accept(text: String) {
        activity.binding.loadingMessage.gravity = alignment
        activity.binding.loadingMessage.text = text
    }
}
