/*
 * Pairs one inquiry's question with its answer; the answer may be null.
 */
package app.model

data class InquiryBody(
    val requestId: String, // 문의 id
    val question: InquiryContents,
    val answer: InquiryContents?
)
