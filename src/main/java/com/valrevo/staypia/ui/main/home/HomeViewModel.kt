package com.valrevo.staypia.ui.main.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.currency.CurrencyLiveDataConsumer
import app.data.mapping.CurrencyRepository
import app.data.mapping.SearchRepository3
import app.data.mapping.WishHotelRepository
import app.misc.AppSchedulers
import app.model.CityOfCountry
import app.model.CurrencyCode
import app.model.HotelOfCountry
import app.model.InfluencerFeed
import app.model.MainContents
import app.model.MainHotel
import app.model.NationInfo
import app.model.RecommendCity
import app.model.SearchHistoryData
import app.model.WishHotel2
import app.home.tutorial.HomeViewModelUpdater
import app.di.ResultConsumer
import app.di.ValueConsumer
import app.home.tutorial.InquiryValidators
import app.home.tutorial.PairCombiner
import app.home.tutorial.PopularHotelWishClick
import app.finder.FinderDispatcher
import app.findpassword.LiveDataValueConsumer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import com.amplifyframework.core.Amplify
import io.reactivex.rxjava3.kotlin.plusAssign
import main.MainContentsRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.subjects.PublishSubject
import ui.base.BaseViewModel
import usecase.SearchUseCase

/**
 * The Home tab. The four sections come from module/mobile_main_v1 through the main
 * contents repository (ViewModelFactories case 13 builds it); the recent searches follow the Room
 * history. HomeFragment adds this model as an observer of its lifecycle, so the contents load when
 * the fragment starts.
 */
class HomeViewModel(
    val mainContentsRepository: MainContentsRepository,
    val searchRepository: SearchRepository3,
    val currencyRepository: CurrencyRepository,
    @JvmField val wishHotelRepository: WishHotelRepository,
    val searchUseCase: SearchUseCase
) : BaseViewModel(), DefaultLifecycleObserver {

    val cityOfCountry = MutableLiveData<List<CityOfCountry>>()
    val popular = MutableLiveData<List<MainHotel>>()
    val reviews = MutableLiveData<List<InfluencerFeed>>()
    val recommendations = MutableLiveData<List<RecommendCity>>()
    val recentSearches = MutableLiveData<List<SearchHistoryData>>()

    /** The whole main contents; the home skeleton shows until they arrive. */
    val mainContents = MutableLiveData<MainContents>()

    /** The trending hotels section: its country name (title) and hotels. */
    @JvmField
    val trendingHotels = MutableLiveData<HotelOfCountry>()

    /** A signed-out heart tap: the hotel and its position, for the sign-in dialog. */
    val wishSignInState = MutableLiveData<Pair<MainHotel, Int>>()

    /** "Clear all" of the recent searches (ClearSearchesDialogListener). */
    val refreshSubject: PublishSubject<Unit> = PublishSubject.create()

    /** The close icon of a recent search sends the id of its history entry (SearchClickAction). */
    val searchQuerySubject: PublishSubject<String> = PublishSubject.create()

    var currency: CurrencyCode? = null

    init {
        compositeDisposable += searchRepository.getSearchHistory()
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(LiveDataValueConsumer(recentSearches, 8), RxJavaPlugins::onError)
        compositeDisposable += refreshSubject
            .flatMapCompletable { searchRepository.clearSearchHistory() }
            .subscribe({}, RxJavaPlugins::onError)
        // The recent search whose close icon was tapped is deleted from the history.
        compositeDisposable += searchQuerySubject
            .flatMapCompletable(FinderDispatcher(searchRepository, 4) as Function<String, Completable>)
            .subscribe({}, RxJavaPlugins::onError)
        // Without a stored or readable currency the home prices fall back to the locale's (KRW in
        // Korea, else USD).
        val currencyUpdater = HomeViewModelUpdater(this)
        compositeDisposable += currencyRepository.getCurrencyCode()
            .subscribe(ValueConsumer(currencyUpdater, 0), ResultConsumer(currencyUpdater, 0))
    }

    override fun onStart(owner: LifecycleOwner) {
        loadMainContents()
    }

    fun loadMainContents() {
        // The trending hotels take their hearts from the stored wish codes (none when there are
        // no codes), so a wished hotel shows as wished.
        compositeDisposable += Single.zip(
            mainContentsRepository.getMainContents(),
            wishHotelRepository.getWishHotelCodes().defaultIfEmpty(emptyList()),
            PairCombiner.MAIN_WISH_PAIR
        )
            .map(InquiryValidators.COUNTRY_MERGER as Function<Any, MainContents>)
            .subscribeOn(AppSchedulers.ioScheduler)
            .observeOn(AppSchedulers.mainScheduler)
            .doOnSuccess(CurrencyLiveDataConsumer(mainContents, 9))
            .subscribe({ contents ->
                trendingHotels.value = contents.hotelOfCountry
                cityOfCountry.value = contents.cityOfCountry
                popular.value = contents.hotelOfCountry.data
                reviews.value = contents.influencerFeeds
                recommendations.value = contents.recommendCity
            }, RxJavaPlugins::onError)
    }

    /**
     * Looks up the nation and city of a hotel for the click tracking; the callback gets them once
     * they arrive.
     */
    fun searchCities(hotelId: String, callback: (NationInfo) -> Unit) {
        compositeDisposable += searchUseCase.fetchNation(hotelId)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ callback(it) }, RxJavaPlugins::onError)
    }

    /**
     * The heart of a trending hotel. Signed in, a wished hotel is removed; otherwise the stored
     * wish codes decide (the wish is sent when the hotel is not among them).
     * Signed out, the hotel goes to wishSignInState for the sign-in dialog.
     */
    fun onHotelClicked(hotel: MainHotel, position: Int) {
        if (Amplify.Auth.currentUser == null) {
            wishSignInState.value = Pair(hotel, position)
            return
        }
        // The tap is reported with the hotel's state after the toggle.
        searchCities(hotel.id, PopularHotelWishClick(position, hotel, hotel.isWishHotel))
        if (hotel.isWishHotel) {
            compositeDisposable += wishHotelRepository.removeWishHotel(hotel.id)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ updateHotel(position, MainHotel.withWishFlag(hotel, false)) }, RxJavaPlugins::onError)
        } else {
            compositeDisposable += wishHotelRepository.getWishHotelCodes()
                .map { it.contains(hotel.id) }
                .defaultIfEmpty(false)
                .observeOn(AppSchedulers.mainScheduler)
                .subscribe({ wished -> if (!wished) sendHotelWish(hotel, position) }, RxJavaPlugins::onError)
        }
    }

    fun sendHotelWish(hotel: MainHotel, position: Int) {
        val wishHotel = WishHotel2(
            null, null, null, hotel.starRating ?: 0, hotel.id, hotel.place, hotel.images, emptyList(),
            hotel.guestRating ?: 0f, 0.0, 0.0, hotel.name, hotel.key, null, null, hotel.profileUrl, null, true
        )
        compositeDisposable += wishHotelRepository.addWishHotel(wishHotel)
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe({ updateHotel(position, MainHotel.withWishFlag(hotel, true)) }, RxJavaPlugins::onError)
    }

    private fun updateHotel(position: Int, hotel: MainHotel) {
        val hotels = popular.value ?: return
        if (position !in hotels.indices) return
        popular.value = hotels.toMutableList().also { it[position] = hotel }
    }
}
