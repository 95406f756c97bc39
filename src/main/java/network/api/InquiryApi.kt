/*
 * Declares Retrofit calls for support inquiries. Three POSTs share one path and method and differ
 * only in the map sent and the model the reply parses into, while one multipart call uploads a
 * file.
 */
package network.api

import com.valrevo.staypia.data.network.model.FileUploadResponse
import com.valrevo.staypia.data.network.model.InquiryAnswerResponse
import com.valrevo.staypia.data.network.model.InquiryListResponse
import com.valrevo.staypia.data.network.model.InquiryModel
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

@JvmSuppressWildcards
interface InquiryApi {

    @POST("zendesk_requests")
    fun getInquiries(@Body params: Map<String, Any>): Single<InquiryListResponse>

    @Multipart
    @POST("zendesk_requests/file_upload")
    fun uploadInquiryFile(@Part file: MultipartBody.Part): Single<FileUploadResponse>

    @POST("zendesk_requests")
    fun getInquiryAnswers(@Body params: Map<String, Any>): Single<InquiryAnswerResponse>

    @POST("zendesk_requests")
    fun createInquiry(@Body params: Map<String, Any>): Single<InquiryModel>
}
