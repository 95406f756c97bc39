package repository

import app.misc.AppSchedulers
import app.misc.AssetsBundle
import app.model.Country
import io.reactivex.rxjava3.core.Single

/**
 * The country (nationality) list that the sign-up, sign-in policy agreement and edit-profile
 * screens offer, read from the app's assets (country.json) through [AssetsBundle].
 * ViewModelFactories.createUserRepository builds it over the component's asset bundle.
 */
class CountryRepository(private val countryProvider: AssetsBundle) {

    /** The whole list, read on the io scheduler. */
    fun getCountries(): Single<List<Country>> =
        Single.fromCallable { countryProvider.getCountries() }
            .subscribeOn(AppSchedulers.ioScheduler)
}
