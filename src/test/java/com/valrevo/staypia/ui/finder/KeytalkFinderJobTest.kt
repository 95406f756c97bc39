package com.valrevo.staypia.ui.finder

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.os.Looper
import app.garsator.main.GarsatorMainFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.MainActivity
import android.view.View
import com.valrevo.staypia.ui.layOut
import app.model.Garsator
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeytalkFinderJobTest {

    @Test
    fun pickingAKeytalkCountsItsCitiesAndOpensTheResults() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(splash.intent, Activity.RESULT_OK, null)
        main.binding.bottomNavigation.selectedItemId = R.id.menu_keytalks
        shadowOf(Looper.getMainLooper()).idle()
        val tab = main.supportFragmentManager.findFragmentByTag("GarsatorMainFragment") as GarsatorMainFragment
        tab.binding.browseWindow.performClick()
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

        // the user taps the keytalk in its module
        activity.binding.rvGarsatorModule.layOut()
        val food = activity.binding.rvGarsatorModule.findViewWithTag<View>("garsator_food")
        food.performClick()
        JobSession.waitFor { vm.resultCount.value != null }
        // Seoul, Tokyo, Osaka and Busan carry "food"
        assertEquals(4, vm.resultCount.value)
        assertEquals(listOf("food"), vm.selectedGarsatorList.value!!.map { it.resolveName() })

        activity.binding.showResult.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ZaldeLorActivity::class.java.name, next.component!!.className)
        val picked = next.getParcelableArrayListExtra<Garsator>("selected_garsator")!!
        assertEquals(listOf("food"), picked.map { it.resolveName() })
        // the first results end the finder's tutorial (Back is ignored until then)
        assertFalse(activity.tutorialViewModel.tutorialComplete)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(activity.tutorialViewModel.tutorialComplete)

        // a picked keytalk tapped again is dropped from the pick
        food.performClick()
        assertEquals(emptyList<Garsator>(), vm.selectedGarsatorList.value)
    }
}
