/*
 * Runs one long scenario on MainActivity's keytalks tab. After clearing the splash, it opens the
 * tab, finds GarsatorMainFragment, and waits through JobSession.waitFor for the ranking and finder
 * adapters inside the list's ConcatAdapter to fill from the backend. It then checks that the list
 * sits above the bottom bar, that a keytalk row lays its cities out side by side, and that a city
 * click opens a page. It also checks that the about dialog opens and closes, and that the row
 * animations run after the tab is left and shown again. Later steps reuse the fragment and
 * adapters found earlier, so the order matters.
 */
package app.garsator.main

import com.valrevo.staypia.ui.JobSession
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Looper
import adapter.GarsatorLiveAiListAdapter
import adapter.GarsatorMainFinderAdapter
import app.content.SearchResultItem
import app.databinding.GarsatorListBinding
import androidx.databinding.DataBindingUtil
import about.AboutDialogFragment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrevo.staypia.ui.layOut
import com.valrevo.staypia.ui.isOnScreen
import com.valrevo.staypia.ui.main.keytalks.viewholder.GarsatorMainLiveAIListViewHolder
import androidx.recyclerview.widget.ConcatAdapter
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class KeytalksTabJobTest {

    @Test
    fun theKeytalksTabShowsTheLiveRankingFromTheBackend() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(splash.intent, Activity.RESULT_OK, null)
        // Runs all posted main-thread work so startup finishes before a tab is picked.
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.bottomNavigation.selectedItemId = R.id.menu_keytalks
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("GarsatorMainFragment") as GarsatorMainFragment
        // Exactly one live-ranking adapter is expected among the concatenated adapters; single()
        // throws otherwise.
        val liveAi = (fragment.binding.resultList.adapter as ConcatAdapter).adapters.filterIsInstance<GarsatorLiveAiListAdapter>().single()
        JobSession.waitFor { liveAi.items.isNotEmpty() }

        // the keytalk most seed cities carry ranks first
        assertEquals("food", liveAi.items.first().resolveName())
        // One ranking item is expected, and the adapter's items must equal the list the view
        // model's rankings hold.
        assertEquals(1, liveAi.itemCount)
        assertEquals(liveAi.items, fragment.viewModel.rankings.value)

        // the finder modules: each content's title, then its keytalks, each with the cities that carry it
        val finder = (fragment.binding.resultList.adapter as ConcatAdapter).adapters[2] as GarsatorMainFinderAdapter
        // Waits until at least one content row exists and every content row has its city results,
        // since the rows can be present before their cities.
        JobSession.waitFor { finder.currentList.filterIsInstance<SearchResultItem.Content>().let { rows -> rows.isNotEmpty() && rows.all { it.finderResults.isNotEmpty() } } }
        assertEquals(SearchResultItem.Title("Cities that never sleep"), finder.currentList[0])
        val nightlife = finder.currentList[1] as SearchResultItem.Content
        assertEquals("nightlife" to "Cities that never sleep", nightlife.garsator.resolveName() to nightlife.title)
        assertEquals(listOf("Seoul", "Tokyo"), nightlife.finderResults.map { it.title })
        // Six finder rows are expected in all, the title row checked above being the first.
        assertEquals(6, finder.itemCount)
        // the list ends where the tab ends, above the bottom bar, and scrolls to its end: the last module's "See more"
        val list = fragment.binding.resultList
        // A short idleFor lets layout and posted frames run before window positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Compares window coordinates: the list's top plus its height must not go past the bottom
        // bar's top.
        assertTrue(IntArray(2).also(list::getLocationInWindow)[1] + list.height <= IntArray(2).also(activity.binding.bottomNavigation::getLocationInWindow)[1])
        // Scrolls to the last adapter position; the "See more" view asserted next sits on the row
        // one before it, at itemCount - 2.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 2)!!.itemView.findViewById<View>(R.id.tv_more).isOnScreen())
        // a keytalk row lists its cities side by side
        fragment.binding.resultList.layOut()
        // Position 3 of the concatenated list is expected to be a keytalk row with a nested city
        // list.
        val row = fragment.binding.resultList.findViewHolderForAdapterPosition(3)!!.itemView
        val cities = DataBindingUtil.getBinding<GarsatorListBinding>(row)!!.list
        // layOut runs again inside the wait so that newly bound city children get measured; two
        // cities are expected.
        JobSession.waitFor { cities.apply { layOut() }.childCount == 2 }
        // Equal tops mean the two cities share one row.
        assertEquals(cities.getChildAt(0).top, cities.getChildAt(1).top)
        // a city opens its profile page
        cities.getChildAt(0).performClick()
        // The started activity is expected to carry the city's page address in its url extra.
        assertEquals("https://www.hotelbooking.example/city/seoul", shadowOf(activity).nextStartedActivity.getStringExtra("url"))

        // the ranking's about icon opens the about pages; a page's close ends them
        fragment.binding.resultList.layOut()
        // Position 1 of the concatenated list is expected to be the ranking row.
        val ranking = fragment.binding.resultList.findViewHolderForAdapterPosition(1) as GarsatorMainLiveAIListViewHolder
        ranking.binding.firstIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val about = fragment.childFragmentManager.fragments.filterIsInstance<AboutDialogFragment>().single()
        // The pager's first child is taken to be its inner RecyclerView, and the close view of its
        // first page is clicked.
        val page = (about.binding.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
        page.itemView.findViewById<View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing one page is expected to dismiss the whole about dialog, leaving no child
        // fragments.
        assertEquals(emptyList<Any>(), fragment.childFragmentManager.fragments)

        // shown again, the ranking rows flip one after another and the keytalk icon runs its frames
        activity.binding.bottomNavigation.selectedItemId = R.id.menu_home
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.resultList.layOut()
        val shown = fragment.binding.resultList.findViewHolderForAdapterPosition(1) as GarsatorMainLiveAIListViewHolder
        // The second icon's drawable is expected to be an AnimationDrawable, so its running state
        // can be read.
        val icon = shown.binding.secondIcon.drawable as AnimationDrawable
        activity.binding.bottomNavigation.selectedItemId = R.id.menu_keytalks
        // the flips repeat every 3 s for good, so the looper goes task by task instead of idling
        repeat(500) { if (shown.animatorSet?.isStarted != true || !icon.isRunning) shadowOf(Looper.getMainLooper()).runOneTask() }
        assertEquals(true, shown.animatorSet?.isStarted)
        assertEquals(true, icon.isRunning)
        // Both animations are stopped so that their repeating work does not outlive the test.
        shown.animatorSet!!.cancel()
        icon.stop()
    }
}
