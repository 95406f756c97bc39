package callbacks

import app.model.Attachment
import app.model.Inquiry
import app.model.InquiryBody
import app.model.InquiryContents
import app.model.TicketStatus
import com.valrevo.staypia.data.network.model.InquiryAnswerResponse
import com.valrevo.staypia.data.network.model.InquiryContentsModel
import com.valrevo.staypia.data.network.model.InquiryListResponse
import io.reactivex.rxjava3.functions.Function
import app.media.ImageUploadSource

/**
 * Maps the answers of the inquiry repository. Kind 15 turns an inquiry list answer into Inquiry
 * items; kind 19 turns a request's comments answer into its InquiryBody.
 */
class ResponseMapper(
    private val remote: ImageUploadSource,
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        15 -> {
            val response = value as InquiryListResponse
            // Every inquiry gets the response-level sub. A status matching no TicketStatus throws
            // NoSuchElementException and fails the whole list.
            response.requests.map { model ->
                Inquiry(
                    model.requestId,
                    response.sub,
                    TicketStatus.values().first { it.status == model.status },
                    model.category,
                    model.content,
                    model.createdAt,
                    model.updatedAt
                )
            }
        }
        else -> {
            val response = value as InquiryAnswerResponse
            // Without a comment the question has no answer yet.
            InquiryBody(
                response.requestId,
                toContents(response.contents),
                response.comments.firstOrNull()?.let { toContents(it) }
            )
        }
    }

    private fun toContents(model: InquiryContentsModel) = InquiryContents(
        model.body,
        model.attachments.map { Attachment(it.id, it.contentUrl, it.width, it.height) },
        model.createdAt
    )
}
