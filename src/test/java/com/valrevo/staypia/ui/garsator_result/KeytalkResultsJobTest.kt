/*
 * Checks the results screen for a single keytalk. ZaldeLorActivity is started from a host with one
 * Garsator built from JSON. The ZaldeLorAdapter inside the list's ConcatAdapter is watched until
 * its rows arrive. The test then checks the row order, the selected-keytalk strip, the spinner,
 * and filtering by area chip. It also checks the layout of a row's keytalk chips, the profile a
 * row opens, and filtering pushed straight into the view model's areas.
 */
package com.valrevo.staypia.ui.garsator_result

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import androidx.recyclerview.widget.ConcatAdapter
import app.model.Garsator
import app.ui.adapter.ZaldeLorAdapter
import com.google.gson.JsonParser
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Assert.assertTrue
import com.valrevo.staypia.ui.tapOnScreen
import androidx.core.view.children
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeytalkResultsJobTest {

    @Test
    fun theCitiesOfAKeytalkShowByAreaAndOpenTheirProfile() {
        val museum = Garsator(JsonParser.parseString("""{"name":"museum","kf_type":"filter","garsator":[{"garsator":"museum"}]}""").asJsonObject, true)
        // started from a screen, as its starters do
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZaldeLorActivity.start(host, listOf(museum))
        val activity = Robolectric.buildActivity(ZaldeLorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The list's adapter is a ConcatAdapter. single() fails the test unless exactly one of its
        // parts is a ZaldeLorAdapter.
        val results = (activity.binding.rvResult.adapter as ConcatAdapter).adapters.filterIsInstance<ZaldeLorAdapter>().single()
        JobSession.waitFor { results.itemCount == 2 }
        // most popular first
        assertEquals(listOf("Paris", "Tokyo"), results.snapshot().items.map { it.title })
        // The strip shows one entry per keytalk passed to start, here one.
        assertEquals(1, activity.binding.rvSelectedGarsator.adapter!!.itemCount)
        // no endless spinner under the rows
        assertEquals(false, activity.binding.loadingView.isShown)

        // the area chips stand side by side in one row; the Europe chip (third) keeps only Paris
        val (all, europe) = listOf(0, 2).map { p -> JobSession.waitForValue { activity.binding.rvArea.findViewHolderForAdapterPosition(p) }.itemView }
        assertEquals(all.top, europe.top)
        europe.tapOnScreen()
        JobSession.waitFor { results.itemCount == 1 }
        assertEquals("Paris", results.snapshot().items.single().title)
        // After the tap, exactly one area is marked select, and its code is EUROPE.
        assertEquals("EUROPE", activity.viewModel.areaList.value!!.single { it.select }.code)

        // a city's keytalks stand apart, each label inside its own chip
        val row = JobSession.waitForValue { activity.binding.rvResult.findViewHolderForAdapterPosition(0) }.itemView
        // Descends through each chip's last child until a TextView is reached, so the measured
        // rectangle is the label itself and not the chip around it.
        fun label(v: android.view.View): android.view.View = if (v is android.widget.TextView) v else label((v as android.view.ViewGroup).children.last())
        val labels = row.findViewById<android.view.ViewGroup>(com.valrevo.staypia.R.id.fl_keytalks).children.map { chip ->
            label(chip).let { IntArray(2).apply { it.getLocationInWindow(this) }.let { at -> android.graphics.Rect(at[0], at[1], at[0] + it.width, at[1] + it.height) } }
        }.toList()
        // Each label must end left of the next one or sit wholly above it after a wrap, so no two
        // overlap. Requiring more than one label keeps zipWithNext from passing on an empty list.
        assertTrue(labels.size > 1 && labels.zipWithNext().all { (a, b) -> a.right < b.left || a.bottom <= b.top })
        // A row tap starts WebBucketListProfileActivity with the city's page url.
        row.tapOnScreen()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WebBucketListProfileActivity::class.java.name, next.component!!.className)
        assertEquals("https://www.hotelbooking.example/city/paris", next.getStringExtra("url"))

        // the app's East Asia code (E_ASIA) keeps only Tokyo
        activity.viewModel.areas.onNext(activity.viewModel.areas.value!!.map { it.copy(select = it.code == "E_ASIA") })
        JobSession.waitFor { results.snapshot().items.map { it.title } == listOf("Tokyo") }
        assertEquals(listOf("Tokyo"), results.snapshot().items.map { it.title })
    }
}
