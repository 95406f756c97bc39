/*
 * Maps a failure to an AuthErrorCode by checking the throwable's cause, not the throwable itself.
 * A throwable with no cause, or with a cause of any other type, gives null.
 */
package auth2

import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException

enum class AuthErrorCode {
    CODE_INCORRECT,
    CODE_EXPIRED,
    CODE_LIMIT_EXCEED,
    INVALID_EMAIL_PASSWORD;

    companion object {
        fun toErrorCode(throwable: Throwable): AuthErrorCode? =
            when (throwable.cause) {
                is CodeMismatchException -> CODE_INCORRECT
                is ExpiredCodeException -> CODE_EXPIRED
                is LimitExceededException -> CODE_LIMIT_EXCEED
                is NotAuthorizedException -> INVALID_EMAIL_PASSWORD
                else -> null
            }
    }
}
