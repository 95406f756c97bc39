package app.db.search

import data.entity.SearchHistoryEntity
import nh.b_2
import nh.o_2

/**
 * Sign-up calls; countries come back as SearchHistoryEntity values.
 */
interface SignUpRepository {
    fun getCurrentUser(): b_2
    fun saveProfile(entity: SearchHistoryEntity): b_2
    fun checkEmail(email: String): b_2
    fun getCountries(): o_2<List<SearchHistoryEntity>>
    fun clearSession(): b_2
}
