/*
 * Enumerates three cancellation outcomes: success, expired cancellation period, or failure.
 */
package app.model

enum class CancelResult {
    SUCCESS,
    CANCELLATION_PERIOD_EXPIRED,
    FAILURE
}
