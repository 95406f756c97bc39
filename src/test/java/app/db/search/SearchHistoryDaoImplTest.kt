/*
 * Exercises the app's search-history DAO against an in-memory Room database that is built before
 * each test and closed after it. Each Rx Completable or Flowable is blocked on, so every step
 * finishes before the next one starts and the assertions see settled data.
 */
package app.db.search

import androidx.room.Room
import com.valrevo.staypia.data.local.db.StaypiaDatabase
import data.entity.SearchHistoryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoImplTest {

    private lateinit var database: StaypiaDatabase

    @Before
    fun openDatabase() {
        // allowMainThreadQueries lets the blocking calls run directly on the test thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StaypiaDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun closeDatabase() {
        database.close()
    }

    /**
     * Entry n has id "idn" and checks in n days after a fixed base day, checking out one day
     * later; so entry(3) checks in three days after that base day.
     */
    private fun entry(n: Int) = SearchHistoryEntity(
        "id$n", "City $n", "P$n", "city", null,
        LocalDate.of(2025, 1, 1).plusDays(n.toLong()), LocalDate.of(2025, 1, 2).plusDays(n.toLong()), "2", null
    )

    @Test
    fun onlyTheTenNewestSearchesAreKept() {
        val dao = database.cityDao()
        for (n in 1..15) {
            dao.saveProfile(entry(n)).blockingAwait()
        }
        // Saving an existing id again replaces the row and makes it the newest one.
        dao.saveProfile(entry(3)).blockingAwait()

        // clearSession is expected to keep the ten newest saves. The save order is 1, 2, 4 through
        // 15, then 3, so the newest ten are 3 and 7 through 15, and entries 1, 2, 4, 5 and 6 are
        // dropped.
        dao.clearSession().blockingAwait()

        val kept = dao.getCountries().blockingFirst()
        assertEquals((listOf(3) + (7..15)).map { "id$it" }.toSet(), kept.map { it.id }.toSet())
        // The re-saved id3 row keeps entry(3)'s check-in, three days after the base day.
        assertEquals(LocalDate.of(2025, 1, 4), kept.first { it.id == "id3" }.checkIn)
    }

    @Test
    fun deleteRemovesOneEntryAndClearRemovesAll() {
        val dao = database.cityDao()
        for (n in 1..3) {
            dao.saveProfile(entry(n)).blockingAwait()
        }

        // checkEmail is expected to delete the single row with the given id.
        dao.checkEmail("id2").blockingAwait()
        assertEquals(listOf("id1", "id3"), dao.getCountries().blockingFirst().map { it.id }.sorted())

        // getCurrentUser is expected to empty the table entirely.
        dao.getCurrentUser().blockingAwait()
        assertEquals(0, dao.getCountries().blockingFirst().size)
    }
}
