/*
 * Declares sign-up operations; four return Completable, signalling only success or failure, while
 * getCountries streams lists of SearchHistoryEntity.
 */
package app.db.search

import data.entity.SearchHistoryEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

interface SignUpRepository {
    fun getCurrentUser(): Completable
    fun saveProfile(entity: SearchHistoryEntity): Completable
    fun checkEmail(email: String): Completable
    fun getCountries(): Observable<List<SearchHistoryEntity>>
    fun clearSession(): Completable
}
