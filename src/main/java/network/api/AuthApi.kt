/*
 * Declares Retrofit POST calls for user checks, account withdrawal and a social login; each sends
 * a string-to-string map as its request body and emits the parsed reply, or the failure, once
 * through a Single.
 */
package network.api

import app.model.AuthUserEmailCheckResult
import app.model.AuthUserPasswordCheckResult
import app.model.AuthUserWithdrawResult
import app.model.KakaoAuthResult
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("user/usercheck")
    fun checkUser(@Body params: Map<String, String>): Single<AuthUserEmailCheckResult>

    @POST("user/passwordcheck")
    fun checkPassword(@Body params: Map<String, String>): Single<AuthUserPasswordCheckResult>

    @POST("user/withdraw")
    fun withdraw(@Body params: Map<String, String>): Single<AuthUserWithdrawResult>

    @POST("custom_auth/kakao")
    fun kakaoLogin(@Body params: Map<String, String>): Single<KakaoAuthResult>
}
