package app.analytics

import auth2.SignInProvider
import com.amplifyframework.auth.AuthUser

/**
 * The provider a user signed in with, read from the user-pool user name: Kakao users are
 * "kakao_<id>" (custom auth), Google and Facebook users are federated as "Google_<id>" and
 * "Facebook_<id>", any other name is an email sign-up. A blank name is UNKNOWN.
 */
fun AuthUser.getSignInProvider(): SignInProvider = when {
    username.isNullOrBlank() -> SignInProvider.UNKNOWN
    username.startsWith("kakao_", ignoreCase = true) -> SignInProvider.KAKAO
    username.startsWith("google_", ignoreCase = true) -> SignInProvider.GOOGLE
    username.startsWith("facebook_", ignoreCase = true) -> SignInProvider.FACEBOOK
    else -> SignInProvider.EMAIL
}
