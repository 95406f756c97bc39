/*
 * Holds a UserApi built by default from ApiFactory.kapiWithOAuth; instance lazily creates one
 * shared wrapper with default arguments.
 */
package app.user.api

import auth.TokenManagerHolder
import network.ApiFactory
import oauth.kapiWithOAuth

class UserApiWrapper(
    private val userApi: UserApi = ApiFactory.kapiWithOAuth.create(UserApi::class.java),
    tokenManagerProvider: TokenManagerHolder = TokenManagerHolder.tokenManager
) {

    companion object {
        val instance by lazy { UserApiWrapper() }
    }
}
