/*
 * Robolectric test that runs WishHotelRepository against a local BackendServer over real HTTP,
 * with the same Gson adapters and AuthInterceptor as the app. It checks that a wish added under
 * one id token is listed for that token and not for another. setUp starts the server and builds
 * the whole stack before each test; tearDown stops it.
 */
package app.data.mapping

import android.content.Context
import android.content.SharedPreferences
import androidx.paging.PagingSource
import api.ApiClientFactory
import app.mapper.WishMapper
import app.model.Image
import app.model.Place
import app.model.Wish
import app.model.WishHotel2
import auth.AuthInterceptor
import backend.BackendServer
import cache.WishListCacheImpl
import com.google.gson.GsonBuilder
import net.LocalDateAdapter
import net.LocalTimeAdapter
import net.OffsetDateTimeAdapter
import network.api.WishListApi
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
class WishHotelRepositoryTest {

    private lateinit var server: BackendServer
    private lateinit var preferences: SharedPreferences
    private lateinit var repository: WishHotelRepository

    @Before
    fun setUp() {
        // Port 0 asks for any free port; the base URL below uses the one actually bound.
        server = BackendServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        // signIn writes the id token into these same preferences that the interceptor is given,
        // which is how the test switches users between requests.
        preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        // as AppComponent.createWishListRepository: its converter, the AuthInterceptor of its client, WishMapper
        val gson = GsonBuilder()
            .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
            .registerTypeAdapter(LocalTime::class.java, LocalTimeAdapter())
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
            .create()
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(preferences, CurrencyRepository(preferences, app.assets, gson)))
            .build()
        val retrofit = ApiClientFactory.INSTANCE.buildRetrofit("http://127.0.0.1:${server.port()}/v1/", gson, client)
        repository = WishHotelRepository(retrofit.create(WishListApi::class.java), WishListCacheImpl(), WishMapper())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * commit, not apply, so the token is stored before the next request is sent.
     */
    private fun signIn(token: String) = preferences.edit().putString("prefs_key_id_token", token).commit()

    /** The first page, loaded as the wish-list screen loads it. */
    private fun listWishes(): List<Wish> {
        // The paging source is driven directly: a refresh with no key and a page size of 10 loads
        // the first page, blocking until it arrives.
        val result = WishListPagingSource(repository.wishHotelService, repository.wishHotelMapper)
            .loadSingle(PagingSource.LoadParams.Refresh(null, 10, false)).blockingGet()
        // The cast fails the test if the load returns an error result instead of a page.
        return (result as PagingSource.LoadResult.Page).data
    }

    @Test
    fun anAddedWishIsListedForItsUserOnly() {
        // Check-in is ten days from today and check-out a day later.
        val checkIn = LocalDate.now().plusDays(10)
        val hotel = WishHotel2(
            checkIn, checkIn.plusDays(1), "2", 5, "1001", Place("city:101", "Seoul"),
            listOf(Image("https://img.service.example/h/1001_s.jpg", "https://img.service.example/h/1001_l.jpg", emptyList())),
            listOf("Great river view"), 9.1f, 126.9245, 37.5219, "Han River Grand Hotel", "hotel:1001",
            null, null, "", false
        )
        signIn("user-a")
        repository.addWishHotel(hotel).blockingAwait()

        val wishes = listWishes()
        assertEquals(listOf("1001"), wishes.map { it.hotelCode })
        assertEquals("Han River Grand Hotel", wishes[0].wishHotelInfo.name)
        assertEquals(checkIn, wishes[0].wishHotelInfo.checkIn)

        // Same repository and server but another token: the list must be empty, so wishes are kept
        // per user.
        signIn("user-b")
        assertTrue(listWishes().isEmpty())
    }
}
