package com.valrevo.staypia.ui.finder

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.garsator.main.GarsatorMainFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.MainActivity
import android.view.View
import com.valrevo.staypia.ui.tapInWindow
import com.valrevo.staypia.ui.tapOnScreen
import android.view.ViewGroup
import com.valrevo.staypia.StaypiaApp
import android.widget.TextView
import app.model.Garsator
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeytalkFinderJobTest {

    @Test
    fun pickingAKeytalkCountsItsCitiesAndOpensTheResults() {
        // the keytalks tab's own coach marks are behind the user
        StaypiaApp.instance.preferences.edit().putBoolean("prefs_key_garsator_tutorial_complete", true).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(splash.intent, Activity.RESULT_OK, null)
        main.binding.bottomNavigation.findViewById<View>(R.id.menu_keytalks).tapInWindow()
        val tab = main.supportFragmentManager.findFragmentByTag("GarsatorMainFragment") as GarsatorMainFragment
        tab.binding.browseWindow.tapInWindow()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FenmeFenActivity.FinderType.Default, intent.getParcelableExtra<FenmeFenActivity.FinderType>("new_intent_finder_type"))
        val activity = Robolectric.buildActivity(FenmeFenActivity::class.java, intent).setup().get()
        val vm = activity.finderViewModel
        JobSession.waitFor { vm.finderItems.value != null }
        assertEquals(listOf("Mood", "Activity"), vm.tagList.value)
        // the bucket-list title block (city image, nickname, city name) hides with its container outside bucket-list mode
        assertTrue(activity.binding.tvBucketDescription.isShown)
        assertFalse(activity.binding.tvBucketTitle.isShown)
        // the keytalk modules start on screen, under a thin tab divider (not pushed below the window by it)
        assertTrue(activity.binding.rvGarsatorModule.top < activity.binding.root.height)

        // The first visit's coach mark covers the window and shows the first keytalk over the real one
        val marks = activity.binding.tutorialBinding
        assertTrue(marks.pickYourTasteTutorial.isShown)
        assertEquals(activity.binding.root.height, marks.pickYourTasteTutorial.height)
        activity.onBackPressed() // Back is ignored until the tutorial is complete
        assertFalse(activity.isFinishing)
        // the user taps it: the keytalk under it is picked and its cities counted
        marks.pickYourTasteTutorial.findViewById<View>(R.id.garsator_view).tapInWindow()
        JobSession.waitFor { vm.resultCount.value != null }
        assertEquals(listOf("nightlife"), vm.selectedGarsatorList.value!!.map { it.resolveName() })
        // then the coach mark's results bar, over the finder's own, opens the results and ends the tutorial
        assertFalse(marks.pickYourTasteTutorial.isShown)
        val bar = marks.discoverResultTutorial.findViewById<TextView>(R.id.tv_message)
        assertEquals(activity.getString(R.string.garsator_finder_show_d_results, vm.resultCount.value), bar.text.toString())
        bar.tapInWindow()
        val first = shadowOf(activity).nextStartedActivity
        assertEquals(ZaldeLorActivity::class.java.name, first.component!!.className)
        assertEquals(listOf("nightlife"), first.getParcelableArrayListExtra<Garsator>("selected_garsator")!!.map { it.resolveName() })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(activity.tutorialViewModel.tutorialComplete)
        assertFalse(marks.discoverResultTutorial.isShown)

        // Now the finder itself takes the taps: a picked keytalk tapped again is dropped, another one is picked
        activity.binding.rvGarsatorModule.findViewWithTag<View>("garsator_nightlife").tapInWindow()
        assertEquals(emptyList<Garsator>(), vm.selectedGarsatorList.value)
        activity.binding.rvGarsatorModule.findViewWithTag<View>("garsator_food").tapInWindow()
        JobSession.waitFor { vm.resultCount.value == 4 }
        // Seoul, Tokyo, Osaka and Busan carry "food"
        assertEquals(4, vm.resultCount.value)
        assertEquals(listOf("food"), vm.selectedGarsatorList.value!!.map { it.resolveName() })

        activity.binding.showResult.tapInWindow()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ZaldeLorActivity::class.java.name, next.component!!.className)
        val picked = next.getParcelableArrayListExtra<Garsator>("selected_garsator")!!
        assertEquals(listOf("food"), picked.map { it.resolveName() })

        // Opened again, its tutorial done, with nothing picked: no view shown reads "null", and the results button at the
        // bottom of the window takes no tap (the empty bar lies over it); a pick brings the button with its count
        val again = Robolectric.buildActivity(FenmeFenActivity::class.java, intent).setup().get()
        JobSession.waitFor { again.finderViewModel.finderItems.value != null }
        val window = again.window.decorView
        fun View.texts(): List<String> = if (!isShown) emptyList() else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())
        assertEquals(emptyList<String>(), window.texts().filter { "null" in it })
        val button = again.binding.showResult
        assertEquals(window.height, IntArray(2).also(button::getLocationInWindow)[1] + button.height)
        shadowOf(again).clearNextStartedActivities()
        button.tapInWindow()
        assertNull(shadowOf(again).nextStartedActivity)
        again.binding.rvGarsatorModule.findViewWithTag<View>("garsator_food").tapInWindow()
        JobSession.waitFor { again.finderViewModel.resultCount.value == 4 }
        assertEquals(window.height, IntArray(2).also(button::getLocationInWindow)[1] + button.height)
        assertEquals("Show 4 results", button.text.toString())
        button.tapOnScreen()
        assertEquals(ZaldeLorActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun theClearButtonDropsEveryPickedKeytalk() {
        StaypiaApp.instance.preferences.edit().putBoolean("prefs_key_finder_tutorial_complete", true).commit()
        val activity = Robolectric.buildActivity(FenmeFenActivity::class.java, Intent(StaypiaApp.instance, FenmeFenActivity::class.java)).setup().get()
        val vm = activity.finderViewModel
        JobSession.waitFor { vm.finderItems.value != null }
        activity.binding.rvGarsatorModule.findViewWithTag<View>("garsator_food").tapInWindow()
        JobSession.waitFor { vm.resultCount.value == 4 }
        activity.binding.delete.tapOnScreen()
        assertEquals(emptyList<Garsator>(), vm.selectedGarsatorList.value)
        assertFalse(activity.binding.selectedGarsatorList.isShown)
    }
}
