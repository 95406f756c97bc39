/*
 * Asks Firebase Messaging for the registration token and passes it to callback only when the task
 * succeeds. On failure the callback is not called.
 */
package app.misc

import android.content.Context
import android.content.SharedPreferences
import repository.UserRepository
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseTokenFetcher(private val context: Context, private val sharedPreferences: SharedPreferences, val owner: UserRepository) {

    fun fetchToken(callback: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callback(task.result)
            }
        }
    }
}
