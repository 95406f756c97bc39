/*
 * Holds one inquiry's summary: request id, status, category, text, and creation and update times.
 */
package app.model

import java.time.OffsetDateTime

data class Inquiry(
    val requestId: String,
    val sub: String,
    val status: TicketStatus,
    val category: String,
    val content: String,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime
)
