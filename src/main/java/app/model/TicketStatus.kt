/*
 * Each ticket state carries its lowercase text form in status.
 */
package app.model

enum class TicketStatus(
    val status: String
    ) {
    NEW("new"),
    OPEN("open"),
    PENDING("pending"),
    SOLVED("solved")
}
