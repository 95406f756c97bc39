/*
 * Drives the app from launch to the FAQ web page. It starts MainActivity, answers the splash that
 * MainActivity started for result, switches to the your-page tab and taps its first menu row. It
 * then builds WebViewActivity from the intent that tap started, and checks the target class, the
 * url extra, the url the web view loaded and the missing options menu.
 */
package com.valrevo.staypia.ui.common.webview.webview_activity

import android.app.Activity
import android.os.Looper
import app.databinding.MyPageBinding
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.tapInWindow
import com.valrevo.staypia.ui.main.MainActivity
import links.WebUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import yourpage.YourpageFragment

@RunWith(RobolectricTestRunner::class)
class InfoPagesJobTest {

    @Test
    fun theFaqRowOfYourPageOpensTheFaqPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(main).nextStartedActivityForResult
        // Gives the splash the RESULT_OK it returns when its video ends, so the main screen goes
        // on past the splash.
        shadowOf(main).receiveResult(splash.intent, Activity.RESULT_OK, null)
        main.binding.bottomNavigation.selectedItemId = R.id.menu_your_page
        // Lets the tab change's posted work run, so the fragment tagged "YourpageFragment" exists
        // before the lookup below.
        shadowOf(Looper.getMainLooper()).idle()

        val yourPage = main.supportFragmentManager.findFragmentByTag("YourpageFragment") as YourpageFragment
        (yourPage.binding as MyPageBinding).textMenuFirst.tapInWindow()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals(WebUrl.FAQ.getUrl(), intent.getStringExtra("url"))
        // The page is built from the very intent the tap started, so it carries the same url extra
        // checked above.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WebUrl.FAQ.getUrl(), shadowOf(page.binding.wvWebviewContents).lastLoadedUrl)
        // an info page is no hotel: no heart menu
        assertNull(page.optionsMenu)
    }
}
