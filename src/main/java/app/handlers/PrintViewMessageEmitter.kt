package app.handlers

import app.home.tutorial.HomeFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the part of the "finding prices" text typed so far in the home header's title.
 */
class PrintViewMessageEmitter(private val fragment: HomeFragment) : Consumer<CharSequence> {
    override fun accept(text: CharSequence) {
        fragment.binding.sectionA.titleText.text = text
    }
}
