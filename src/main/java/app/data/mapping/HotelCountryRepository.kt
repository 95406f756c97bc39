/*
 * Serves user-related data: the country that matches the device locale, settings sent to the user
 * settings API, the signed-in user's Amplify attributes, and marketing consent updates. Asset and
 * network work is subscribed on the io scheduler. A successful settings submission is mirrored
 * into SharedPreferences as strings. usersMarketing builds an attribute map for the current user
 * and sends it through submitWishRequest, observing the result on the main scheduler.
 */
package app.data.mapping

import android.content.SharedPreferences
import com.valrevo.staypia.data.network.model.ResponseModel
import app.model.Country
import app.misc.AssetsBundle
import app.misc.AppSchedulers
import network.api.UserSettingApi
import repository.UserRepository
import io.reactivex.rxjava3.core.Single
import app.auth.AuthEmitterConsumer
import app.model.UserAttributes
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.core.Amplify
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class HotelCountryRepository(
    private val countryProvider: AssetsBundle,
    private val wishService: UserSettingApi,
    @JvmField val sharedPreferences: SharedPreferences
) : UserRepository {

    /**
     * Pairs the locale's country code with the full country list from assets and lets
     * countryProvider pick the match; errors are printed and still reach the subscriber.
     */
    override fun getCountryInfo(): Single<Country> =
        Single.zip(
                Single.fromCallable { Locale.getDefault().country },
                Single.fromSupplier(countryProvider::getCountries),
                { userLocationData, countryData ->
                    countryProvider.findCountry(userLocationData, countryData)
                }
            )
            .subscribeOn(AppSchedulers.ioScheduler)
            .doOnError { it.printStackTrace() }

    /**
     * Local preferences change only after the server call succeeds, so a failed request leaves
     * them untouched.
     */
    override fun submitWishRequest(map: Map<String, Any>): Single<ResponseModel> =
        wishService.setUserSettings(map)
            .subscribeOn(AppSchedulers.ioScheduler)
            .doOnSuccess {
                // All entries go into one editor and are committed together by the trailing
                // apply().
                sharedPreferences.edit().apply {
                    // Every value is stored with toString(), so Boolean true becomes the string
                    // true and readers must parse types back themselves.
                    map.forEach { (key, value) -> putString(key, value.toString()) }
                }.apply()
            }
            .doOnError { it.printStackTrace() }

    /**
     * Loads the signed-in user: the Amplify user attributes, with the country list, mapped into
     * UserAttributes by UserProfileMapper (which also stores nationality and membership level).
     */
    @Suppress("UNCHECKED_CAST")
    fun signIn(): Single<UserAttributes> =
        Single.zip(
            Observable.create<List<AuthUserAttribute>> { emitter ->
                Amplify.Auth.fetchUserAttributes(AuthEmitterConsumer(emitter, 0), AuthEmitterConsumer(emitter, 1))
            }.firstOrError(),
            Single.fromSupplier(countryProvider::getCountries),
            UserProfileMapper(this)
        ).subscribeOn(AppSchedulers.ioScheduler) as Single<UserAttributes>

    /**
     * Sends one notification setting of the signed-in user: "app_push" sets custom:agree_push, any
     * other key (the marketing "etc_push") sets custom:agree_sms and custom:agree_email. onError
     * gets a failure on the main thread.
     */
    fun usersMarketing(key: String, agreed: Boolean, onError: Consumer<in Throwable> = Consumer { }): Disposable {
        val user = Amplify.Auth.currentUser
        // The user's id and username travel as sub and Username alongside the consent flags, so
        // the server can tell whose settings these are.
        val attributes = mutableMapOf<String, Any>("sub" to user.userId, "Username" to user.username)
        if (key == "app_push") {
            attributes["custom:agree_push"] = agreed.toString()
        } else {
            attributes["custom:agree_sms"] = agreed.toString()
            attributes["custom:agree_email"] = agreed.toString()
        }
        // Success is ignored and only onError hears about a failure; the returned Disposable is
        // the caller's only way to cancel the request.
        return submitWishRequest(attributes).observeOn(AppSchedulers.mainScheduler).subscribe({ }, onError)
    }
}
