/*
 * An RxJava consumer whose action is picked by the integer type given at construction. Type 0
 * posts an empty value to the refresh signal, type 1 handles the item as a HotelList, and any
 * other type sets the refreshing flag. For a hotel list it hides loading, forwards the list to the
 * filter subject, resets the scroll position, and may then fill counts, save a search history
 * entry and send tracking events. The view model flags isFirstSearch, isFirstLoad and
 * filtersChanged are cleared here, so each guarded block runs once until that flag is set again.
 */
package app.search_result

import app.callback.LiveDataUtil
import data.entity.SearchHistoryEntity
import app.misc.AppSchedulers
import app.model.HotelList
import io.reactivex.rxjava3.functions.Consumer
import app.ui.wiring.MappingFunctions
import io.reactivex.rxjava3.kotlin.plusAssign
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.search_result.SearchResultViewModel
import java.time.LocalDate

class SearchResultObserver(
    val viewModel: SearchResultViewModel,
    val type: Int
) : Consumer<Any> {

    override fun accept(any: Any) {
        when (type) {
            0 -> {
                LiveDataUtil.postEmptyValue(viewModel.refreshSignal)
            }
            1 -> {
                val list = any as HotelList
                viewModel.hideLoading()
                viewModel.filterSubject.onNext(list)
                viewModel.scrollPosition.value = 0

                // A page count of 0 means it is not set yet, so the totals and the pending filter
                // come from the first list seen while it is 0.
                if (viewModel.pageCount.value == 0) {
                    // This is integer division at 100 results per page, plus one. For example, 250
                    // results give 250/100+1 = 3 pages, and exactly 200 results also give 3.
                    viewModel.pageCount.value = list.totalFilteredResults / 100 + 1
                    viewModel.hotelCount.value = list.totalFilteredResults
                    viewModel.pendingFilter = list.destination
                }

                // The entity needs both dates and a non-blank rooms configuration, so it is saved
                // only when all of these exist, and at most once per first search.
                if (viewModel.isFirstSearch && viewModel.checkInDate.value != null && viewModel.checkOutDate.value != null && !viewModel.roomsConfig.isNullOrBlank()) {
                    viewModel.isFirstSearch = false
                    val destination = list.destination
                    // If the destination key contains "place", the image URL is built from the
                    // destination id. Otherwise it is the first hotel's large image, or null when
                    // there is no hotel or no image.
                    val imageUrl = if (destination.key.contains("place")) "https://edge.media.datahc.com/PT" + destination.id + ".jpg" else list.hotels.firstOrNull()?.images?.firstOrNull()?.large
                    val checkInDate = viewModel.checkInDate.value!!
                    var checkOutDate = viewModel.checkOutDate.value!!
                    val roomsConfig = viewModel.roomsConfig!!
                    val firstHotelId = list.hotels.firstOrNull()?.id
                    val propertyRepository = viewModel.propertyRepository
                    val searchHistoryDao = propertyRepository.searchHistoryDao
                    // A check-in date in the past is stored as today, with check-out on the following day
                    val storedCheckInDate = if (checkInDate < LocalDate.now()) LocalDate.now() else checkInDate
                    if (checkInDate < LocalDate.now()) {
                        checkOutDate = LocalDate.now().plusDays(1L)
                    }
                    val searchHistoryEntity = SearchHistoryEntity(
                        destination.id,
                        destination.name,
                        destination.key,
                        viewModel.placeType,
                        imageUrl,
                        storedCheckInDate,
                        checkOutDate,
                        roomsConfig,
                        firstHotelId
                    )
                    // Both steps run on the IO scheduler, and the session is cleared only after
                    // the save completes.
                    searchHistoryDao.saveProfile(searchHistoryEntity)
                        .andThen(propertyRepository.searchHistoryDao.clearSession())
                        .subscribeOn(AppSchedulers.ioScheduler).subscribe()
                }

                // Load tracking happens once, and only when the place name, the place type and
                // both dates are present.
                if (viewModel.isFirstLoad && viewModel.placeName != null && viewModel.placeType != null && viewModel.checkInDate.value != null && viewModel.checkOutDate.value != null) {
                    viewModel.isFirstLoad = false

                    // An empty list sends the search and impression events directly. Otherwise the
                    // first hotel's nation is fetched and handled by SearchResultTracker in mode
                    // 1, and that subscription is kept in the view model's disposables.
                    if (list.hotels.isEmpty()) {
                        MyTracker.Main.click_main_search(viewModel.placeName, viewModel.placeType, viewModel.checkInDate.value, viewModel.checkOutDate.value)
                        MyTracker.Ecommerce.productImpression(viewModel.placeName!!, checkIn = viewModel.checkInDate.value!!, checkOut = viewModel.checkOutDate.value!!)
                    } else {
                        viewModel.disposables.plusAssign(
                            viewModel.priceRepository.fetchNation(list.hotels[0].id)
                                .subscribe(SearchResultTracker(viewModel, 1), MappingFunctions.PRINT_ERROR_1)
                        )
                    }
                }

                // After a filter change, an empty list sends the research event directly, while a
                // non-empty list passes its first hotel and a ResearchTracker to toggleWish. The
                // screen view is logged in both cases.
                if (viewModel.filtersChanged) {
                    viewModel.filtersChanged = false
                    if (list.hotels.isEmpty()) {
                        MyTracker.Search.click_search_result_research(viewModel.placeNameState.value!!, viewModel.placeCode!!, viewModel.checkInDate.value!!, viewModel.checkOutDate.value!!)
                    } else {
                        viewModel.toggleWish(list.hotels[0], ResearchTracker(viewModel))
                    }

                    MyScreenTracker.Search.screen_view_search_result(viewModel.placeNameState.value!!)
                }
            }
            else -> {
                // Any type other than 0 or 1 ignores the item and only marks the view model as
                // refreshing.
                viewModel.isRefreshing.value = true
            }
        }
    }
}
