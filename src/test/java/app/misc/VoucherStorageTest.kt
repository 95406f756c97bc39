/*
 * Checks that VoucherStorage, given a booking code, returns a file named by that code inside a
 * "voucher" folder under the app cache, creating the folder but not the file.
 */
package app.misc

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoucherStorageTest {

    @Test
    fun voucherFilesLiveInTheVoucherFolderOfTheCache() {
        val context = RuntimeEnvironment.getApplication()
        val folder = File(context.cacheDir, "voucher")
        // Deleting the folder first shows that getVoucherFile creates it.
        folder.deleteRecursively()

        val file = VoucherStorage(context).getVoucherFile("BK123")

        assertTrue(folder.isDirectory)
        assertEquals(File(folder, "BK123"), file)
        assertFalse(file.exists())
    }
}
