// Stand-in for the Kakao SDK's UserApiClient (not served), under the name the sign-in binding
// uses: one shared client, reached through its holder.
package kakaouser

class UserLoginClient private constructor() {
    class Holder {
        private val client by lazy { UserLoginClient() }

        fun instance(): UserLoginClient = client
    }

    companion object {
        val holder = Holder()
    }
}
