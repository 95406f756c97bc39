/*
 * Points to a named file in the cache's voucher folder, creating the folder but not the file.
 */
package app.misc

import android.content.Context
import java.io.File

class VoucherStorage(
    val context: Context,
) {
    fun getVoucherFile(fileName: String): File {
        val rootVoucherFolder = File(context.cacheDir, "voucher")
        if (!rootVoucherFolder.exists()) {
            rootVoucherFolder.mkdir()
        }
        return File(rootVoucherFolder, fileName)
    }
}
