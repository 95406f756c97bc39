package auth

import app.misc.AppSchedulers
import app.misc.VoucherStorage
import app.model.Voucher
import com.amplifyframework.core.Amplify
import io.reactivex.rxjava3.core.Single
import network.api.VoucherApi
import java.io.File

/**
 * Booking vouchers over VoucherApi: asks the server for a booking's voucher PDF and downloads it
 * into the voucher folder of [VoucherStorage].
 */
class AuthProvider(@JvmField val api: VoucherApi) {

    /**
     * Requests the voucher of [bookingCode], then downloads the PDF into the file named by the
     * server, replacing an earlier copy. Runs on the IO scheduler and emits the written file.
     */
    fun getVoucherFile(bookingCode: String, storage: VoucherStorage): Single<File> =
        api.requestVoucherPdf(mapOf("sub" to Amplify.Auth.currentUser.userId, "booking_code" to bookingCode))
            .map { response -> Voucher(response.pdfDownloadUrl, response.pdfFileName) }
            .flatMap { voucher ->
                val file = storage.getVoucherFile(voucher.fileName)
                api.downloadPdf(voucher.downloadUrl).map { body ->
                    body.use { input -> file.outputStream().use { input.byteStream().copyTo(it) } }
                    file
                }
            }
            .subscribeOn(AppSchedulers.ioScheduler)
}
