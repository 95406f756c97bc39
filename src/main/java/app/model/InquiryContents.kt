/*
 * Holds message text, attachments and creation time; InquiryBody uses it for both question and
 * answer.
 */
package app.model

import java.time.OffsetDateTime

data class InquiryContents(
    val body: String,
    val attachments: List<Attachment>,
    val createdAt: OffsetDateTime
)
