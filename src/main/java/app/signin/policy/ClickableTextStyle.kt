/*
 * Builder step that swaps the builder's texts for the given words, then hands those words to
 * setClickableSpans with the terms and privacy spans.
 */
package app.signin.policy

import app.misc.SpannableBuilder

class ClickableTextStyle(
    private val words: List<String>,
    private val termsSpan: TermsOfUseSpan,
    private val privacySpan: PrivacyPolicySpan
) : (SpannableBuilder) -> Unit {

    override fun invoke(t: SpannableBuilder) {
        t.texts.clear()
        t.texts.addAll(words)
        t.setClickableSpans(words, listOf(termsSpan, privacySpan))
    }
}
