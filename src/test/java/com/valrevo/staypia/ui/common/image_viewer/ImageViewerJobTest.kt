/*
 * Drives the photo viewer from a hotel web page. The page's JavaScript interface named android
 * receives openPhotoView with a tapped index and a list of file paths, which starts
 * ImageViewerActivity. The test then checks the view model's URL list, the pager's size and
 * position, the bottom bar's layout, the counter after stepping back, and that the counter hides
 * once only one photo is left.
 */
package com.valrevo.staypia.ui.common.image_viewer

import android.app.Activity
import android.os.Looper
import app.webbridge.JsBridgeHandler
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.valrevo.staypia.ui.JobSession
import org.junit.Test
import com.valrevo.staypia.ui.isOnScreen
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageViewerJobTest {

    @Test
    fun theHotelPagesPhotoCallOpensTheViewerAtTheTappedPhoto() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebViewActivity.start(host, "https://www.hotelbooking.example/hotel/h1")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val bridge = shadowOf(page.binding.wvWebviewContents).getJavascriptInterface("android") as JsBridgeHandler
        // index is zero-based, so 1 opens the second of the two photos.
        bridge.openPhotoView("""{"index":1,"list":[{"file_path":"https://img.example/1.jpg"},{"file_path":"https://img.example/2.jpg"}]}""")

        val intent = shadowOf(page).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("https://img.example/1.jpg", "https://img.example/2.jpg"), viewer.viewModel.imageUrls.value)
        assertEquals(2, viewer.binding.pager.adapter!!.itemCount)
        assertEquals(1, viewer.binding.pager.currentItem)
        // the photo fills the screen down to the bottom bar, which sits at the bottom
        assertEquals(viewer.binding.root.height, viewer.binding.bottomBar.bottom)
        assertEquals(viewer.binding.bottomBar.top, viewer.binding.pager.bottom)

        // The "previous" arrow of the bottom bar steps the page counter back to the first photo.
        viewer.binding.backButton.tapOnScreen()
        // The counter counts from 1, so the first photo reads 1 / 2.
        assertTrue(JobSession.waitFor { viewer.binding.pageCounter.text.toString() == "1 / 2" })
        // the bar (arrows and counter) shows only while there is more than one photo; the counter sits between the arrows
        assertTrue(viewer.binding.pageCounter.isOnScreen())
        // The counter's centre must lie within 60 px of the bar's: a bar 1080 px wide centres at
        // 540, so a counter from 500 to 580 passes.
        assertEquals(viewer.binding.bottomBar.width / 2.0, (viewer.binding.pageCounter.left + viewer.binding.pageCounter.right) / 2.0, 60.0)
        // Setting the LiveData directly and idling the looper is how the single-photo case is
        // reached.
        viewer.viewModel.imageUrls.value = listOf("https://img.example/1.jpg")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewer.binding.pageCounter.isShown)
    }
}
