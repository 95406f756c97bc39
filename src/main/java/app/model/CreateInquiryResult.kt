package app.model

/**
 * The answer to creating an inquiry: a null errorDesc means the inquiry was created.
 */
data class CreateInquiryResult(
    @JvmField val errorDesc: String?
)
