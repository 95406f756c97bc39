package app.ui.search2

import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.tapOnScreen
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.RecommendedCityBinding
import app.databinding.KeywordSearchBindingBase2
import app.databinding.KeywordSearchItemBinding2
import app.search.keyword.KeywordResultHolder
import com.valrevo.staypia.ui.search.keyword_search.data.SearchData
import searchadapter.KeywordSearchAdapter
import com.valrevo.staypia.ui.search.recommended_search.viewholder.RecommendedContinentCityListViewHolder
import com.valrevo.staypia.ui.search.SearchActivity
import data.entity.SearchHistoryEntity
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class KeywordSearchJobTest {

    @Test
    fun typingLooksUpPlacesAndTheHistoryIsShownAndCleared() {
        val fragment = openKeywordSearch()
        val viewModel = fragment.keywordViewModel

        // A stored search (as the results screen saves it) is listed while nothing is typed.
        val checkIn = LocalDate.now().plusDays(3)
        viewModel.repository.searchHistoryDao.saveProfile(
            SearchHistoryEntity("1", "Tokyo", "city:201", "city", null, checkIn, checkIn.plusDays(1), "2", null)
        ).subscribeOn(Schedulers.io()).blockingAwait()
        JobSession.waitFor { viewModel.keywordList.value?.any { it.isHistory } == true }
        assertEquals(listOf("Tokyo"), viewModel.keywordList.value!!.map { it.title })

        // "Clear all" under the recent searches asks first; OK empties the history.
        val list = fragment.binding.resultList
        JobSession.waitFor { (list.adapter as KeywordSearchAdapter).currentList.any { it is SearchData.RecentSearches } }
        // the recent search is listed on screen
        val recent = DataBindingUtil.getBinding<KeywordSearchBindingBase2>(JobSession.waitForValue { list.findViewHolderForAdapterPosition(1) }.itemView)!!
        JobSession.waitFor { recent.rvHistoryList.childCount > 0 }
        assertEquals("Tokyo", DataBindingUtil.getBinding<KeywordSearchItemBinding2>(recent.rvHistoryList.getChildAt(0))!!.queryText.text.toString())
        recent.emptyText.tapOnScreen()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        JobSession.waitFor { viewModel.repository.getSearchHistory().blockingFirst().isEmpty() }
        assertTrue(viewModel.repository.getSearchHistory().blockingFirst().isEmpty())

        // Typed key by key at about five keys a second, the field's last text is what is looked up: "Seoulx" finds no place.
        "Seoulx".indices.forEach { fragment.binding.searchInput.setText("Seoulx".take(it + 1)); Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle() }
        JobSession.waitFor { (list.adapter as KeywordSearchAdapter).currentList.size > 1 }
        assertEquals(listOf(SearchData.FindHotel, SearchData.NoResult), (list.adapter as KeywordSearchAdapter).currentList)

        // Typing asks AutoUniversal for the places after the 500 ms pause.
        fragment.binding.searchInput.setText("seo")
        JobSession.waitFor { (list.adapter as KeywordSearchAdapter).currentList.any { it is SearchData.SearchResultList } }
        assertEquals(listOf("Seoul", "Seomyeon City Hotel"), viewModel.keywordList.value!!.map { it.title })

        // The places are listed under the "find hotel" row; a tapped place becomes the searched place.
        val places = fragment.searchViewModel.searchParams.test()
        // the keyword screen covers the cities screen beneath it, so the tap reaches the place
        ((JobSession.waitForValue { list.findViewHolderForAdapterPosition(1) } as KeywordResultHolder).itemView as RecyclerView).getChildAt(0).tapOnScreen()
        JobSession.waitFor { places.values().isNotEmpty() }
        val seoul = viewModel.keywordList.value!![0].searchResultData!!
        assertEquals(Triple("Seoul", seoul.placeKey, seoul.placeType.toString()), places.values().single())
    }

    @Test
    fun aRecentSearchsIconPutsItsPlaceNameInTheSearchField() {
        val fragment = openKeywordSearch()
        val checkIn = LocalDate.now().plusDays(3)
        fragment.keywordViewModel.repository.searchHistoryDao.saveProfile(
            SearchHistoryEntity("1", "Tokyo", "city:201", "city", null, checkIn, checkIn.plusDays(1), "2", null)
        ).subscribeOn(Schedulers.io()).blockingAwait()
        val list = fragment.binding.resultList
        JobSession.waitFor { (list.adapter as KeywordSearchAdapter).currentList.any { it is SearchData.RecentSearches } }
        val recent = DataBindingUtil.getBinding<KeywordSearchBindingBase2>(JobSession.waitForValue { list.findViewHolderForAdapterPosition(1) }.itemView)!!
        JobSession.waitFor { recent.rvHistoryList.childCount > 0 }

        // the search icon of the stored "Tokyo" search puts "Tokyo" in the field, not the stored id
        DataBindingUtil.getBinding<KeywordSearchItemBinding2>(recent.rvHistoryList.getChildAt(0))!!.searchIcon.tapOnScreen()
        JobSession.waitFor { fragment.binding.searchInput.text.toString() == "Tokyo" }
        assertEquals("Tokyo", fragment.binding.searchInput.text.toString())
    }

    /** Opens the keyword search the way a user does: the hub's continent card opens the cities screen, its subtitle the keyword search. */
    private fun openKeywordSearch(): KeywordSearchFragment {
        // The intent the home search box builds.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        SearchActivity.start(host)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val hub = activity.supportFragmentManager.findFragmentByTag("BelvoVexFragment") as app.search.BelvoVexFragment
        (JobSession.waitForValue { hub.binding.recyclerView.findViewHolderForAdapterPosition(0) } as RecommendedContinentCityListViewHolder)
            .let { (it.binding as RecommendedCityBinding).cityCard.tapOnScreen() }
        JobSession.waitFor { activity.supportFragmentManager.findFragmentByTag("BelvoVexCitiesFragment") != null }
        (activity.supportFragmentManager.findFragmentByTag("BelvoVexCitiesFragment") as belvovex.BelvoVexFragment).binding.subtitleText.tapOnScreen()
        JobSession.waitFor { activity.supportFragmentManager.findFragmentByTag("KeywordSearchFragment") != null }
        val fragment = activity.supportFragmentManager.findFragmentByTag("KeywordSearchFragment") as KeywordSearchFragment
        return fragment
    }
}
