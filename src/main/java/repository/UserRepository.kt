package repository

import app.model.Country
import com.valrevo.staypia.data.network.model.ResponseModel
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in user's settings: the device's country and the user attributes stored on the
 * server. AppComponent.createUserRepository builds it (HotelCountryRepository); the view models and
 * FirebaseTokenFetcher take it under this type.
 */
interface UserRepository {
    fun getCountryInfo(): Single<Country>

    fun submitWishRequest(map: Map<String, Any>): Single<ResponseModel>
}
