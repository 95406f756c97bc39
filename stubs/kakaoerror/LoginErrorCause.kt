// Stand-in for the Kakao SDK's ClientErrorCause (not served), under the name the sign-in binding
// uses: why a login could not go on.
package kakaoerror

enum class LoginErrorCause {
    Cancelled,
    NotSupported,
    IllegalState,
    Unknown,
}
