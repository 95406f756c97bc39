package app.garsator.main

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.os.Looper
import adapter.GarsatorLiveAiListAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeytalksTabJobTest {

    @Test
    fun theKeytalksTabShowsTheLiveRankingFromTheBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.bottomNavigation.selectedItemId = R.id.menu_keytalks
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GarsatorMainFragment") as GarsatorMainFragment
        val liveAi = (fragment.binding.resultList.adapter as ConcatAdapter).adapters.filterIsInstance<GarsatorLiveAiListAdapter>().single()
        JobSession.waitFor { liveAi.items.isNotEmpty() }

        // the keytalk most seed cities carry ranks first
        assertEquals("food", liveAi.items.first().resolveName())
        assertEquals(1, liveAi.itemCount)
        assertEquals(liveAi.items, fragment.viewModel.rankings.value)
    }
}
