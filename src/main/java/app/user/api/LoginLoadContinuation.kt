/*
 * Adapts a (String?, Throwable?) result into a token callback: an error goes straight to the
 * callback, while success hands data and token to TokenManager.save, whose result reaches the
 * callback.
 */
package app.user.api

import auth.TokenManager
import authtoken.AccessToken

typealias LoginLoadCallback = (AccessToken?, Throwable?) -> Unit

class LoginLoadContinuation(
    private val callback: LoginLoadCallback,
    private val token: String,
) : (String?, Throwable?) -> Unit {
    override fun invoke(data: String?, e: Throwable?) {
        if (e != null) {
            callback.invoke(null, e)
        } else {
            // data must be non-null whenever e is null, otherwise !! throws.
            TokenManager.instance.save(data!!, token) { at, t ->
                callback.invoke(at, t)
            }
        }
    }

}
