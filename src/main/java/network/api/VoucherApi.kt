/*
 * Requests a voucher PDF by POST and downloads a file as a raw body.
 */
package network.api

import com.valrevo.staypia.data.network.model.VoucherResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface VoucherApi {

    @POST("voucher/request/pdf")
    fun requestVoucherPdf(@Body body: Map<String, String>): Single<VoucherResponse>

    /**
     * An absolute fileUrl overrides the base URL, and the subscriber must read and close the
     * ResponseBody.
     */
    @GET
    fun downloadPdf(@Url fileUrl: String): Single<ResponseBody>
}
