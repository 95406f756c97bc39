/*
 * Runs SearchUseCase against BackendServer through a Retrofit client built like the app's, with
 * the same Gson date and time adapters. It checks that a country search pages correctly and that a
 * star-rating filter narrows the result. Each test gets a server from setUp and stops it in
 * tearDown. The search helper fixes every argument except the page and the filter, so tests differ
 * only in those two.
 */
package app.usecase

import android.content.Context
import api.ApiClientFactory
import app.model.Filter
import app.model.Price
import app.model.StarRating
import app.model.UserRating
import backend.BackendServer
import com.google.gson.GsonBuilder
import net.LocalDateAdapter
import net.LocalTimeAdapter
import net.OffsetDateTimeAdapter
import network.api.HotelApi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class SearchUseCaseTest {

    private lateinit var server: BackendServer
    private lateinit var useCase: SearchUseCase
    private val checkIn = LocalDate.now().plusDays(10)
    private val checkOut = checkIn.plusDays(2)

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        // the converter AppComponent.createJsonConverter registers
        val gson = GsonBuilder()
            .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
            .registerTypeAdapter(LocalTime::class.java, LocalTimeAdapter())
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
            .create()
        // The base URL ends in /v1/ so that Retrofit resolves the HotelApi paths beneath it, on
        // whatever port server.port() reports.
        val retrofit = ApiClientFactory.INSTANCE.buildRetrofit("http://127.0.0.1:${server.port()}/v1/", gson, OkHttpClient())
        // A separate "test" preferences file is handed to the use case instead of the app's own.
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
        useCase = SearchUseCase(gson, preferences, retrofit.create(HotelApi::class.java))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Pages count from zero here: page 0 is the first page and page 1 the second, which the paging
     * test relies on.
     */
    private fun search(page: Int, filter: Filter?) =
        useCase.searchHotels("country:KR", checkIn, checkOut, "2", page, "popularity", "Descending", null, filter).blockingGet()

    @Test
    fun pagesOfAnUnfilteredSearchDiffer() {
        val first = search(0, null)
        val second = search(1, null)

        assertEquals("KR", first.destination.id)
        // Five hotels match country:KR and all fit on the first page, so the filtered total and
        // the page size are both 5.
        assertEquals(5, first.totalFilteredResults)
        assertEquals(5, first.hotels.size)
        assertTrue(first.hotels.all { it.rates.isNotEmpty() && it.rates[0].provider != null })
        // 100 hotels a page: the second page of five results is empty
        assertTrue(second.hotels.isEmpty())
    }

    @Test
    fun aStarRatingFilterNarrowsTheResult() {
        val all = search(0, null)
        // The price and user-rating ranges span their full bounds, so only the star list can
        // narrow the result. Only the 5-star entry is marked selected, and the 3-star entry is
        // not.
        val filter = Filter(
            Price(0f, 1000f, 0f, 1000f, 10f, "$"),
            UserRating(0f, 10f, 0f, 10f),
            listOf(StarRating(5, 5, true), StarRating(3, 3, false)),
            emptyList(),
            emptyList()
        )

        val fiveStars = search(0, filter)

        // The filtered count must be above zero and below the unfiltered count, which shows the
        // filter both takes effect and still matches something.
        assertTrue(fiveStars.hotels.size in 1 until all.hotels.size)
        assertTrue(fiveStars.hotels.all { it.starRating == 5 })
        // Because one page holds 100 hotels, the whole filtered result fits on page 0, so its size
        // equals the reported total.
        assertEquals(fiveStars.hotels.size, fiveStars.totalFilteredResults)
    }
}
