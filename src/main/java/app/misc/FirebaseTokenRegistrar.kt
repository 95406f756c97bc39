/*
 * Sends each token it receives as custom:firebase_token through submitWishRequest, called on the
 * fetcher's owner cast to HotelCountryRepository.
 */
package app.misc

import app.data.mapping.HotelCountryRepository

class FirebaseTokenRegistrar(private val fetcher: FirebaseTokenFetcher) : (String) -> Unit {

    override fun invoke(firebaseToken: String) {
        (fetcher.owner as HotelCountryRepository).submitWishRequest(
            mapOf("custom:firebase_token" to firebaseToken)
        )
            .subscribe()
    }
}
