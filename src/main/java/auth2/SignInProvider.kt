/*
 * Pairs each sign-in provider with a display value and a Korean label.
 */
package auth2

enum class SignInProvider(
    val value: String,
    val korean: String,
) {
    UNKNOWN("Unknown", "알수없음"),
    EMAIL("Staypia", "이메일"),
    FACEBOOK("Facebook", "페이스북"),
    GOOGLE("Google", "구글"),
    KAKAO("Kakao", "카카오"),
}
