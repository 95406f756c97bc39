package app.data.mapping

import android.content.SharedPreferences
import com.valrevo.staypia.data.network.model.ResponseModel
import app.model.Country
import app.misc.AssetsBundle
import app.misc.AppSchedulers
import network.api.UserSettingApi
import repository.UserRepository
import io.reactivex.rxjava3.core.Single
import java.util.Locale

class HotelCountryRepository(
    private val countryProvider: AssetsBundle,
    private val wishService: UserSettingApi,
    private val sharedPreferences: SharedPreferences
) : UserRepository {

    /**
     * Pairs the device's country code with the full country list. Errors are printed and still
     * reach the subscriber.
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

    override fun submitWishRequest(map: Map<String, Any>): Single<ResponseModel> =
        wishService.setUserSettings(map)
            .subscribeOn(AppSchedulers.ioScheduler)
            .doOnSuccess {
                // Values are saved locally only after the server accepts them, and each is stored
                // as its toString() text.
                sharedPreferences.edit().apply {
                    map.forEach { (key, value) -> putString(key, value.toString()) }
                }.apply()
            }
            .doOnError { it.printStackTrace() }

}
