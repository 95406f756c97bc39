/*
 * Handles FCM callbacks. A new token triggers registration through the injected fetcher, and each
 * received message that carries a notification is posted as a system notification. Before posting,
 * the code makes sure the default channel exists. It builds the tap intent from the data payload's
 * landing_type through DeepLinkLandingType, or falls back to MainActivity. The notification is
 * posted under an id taken from the current time in seconds.
 */
package com.valrevo.staypia.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.main.MainActivity
import app.misc.FirebaseTokenFetcher
import app.misc.FirebaseTokenRegistrar
import app.deeplink.DeepLinkLandingType
import javax.inject.Inject
import app.messaging.HiltMessagingService
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : HiltMessagingService() {

    @Inject
    lateinit var firebaseTokenManager: FirebaseTokenFetcher

    /**
     * The token argument is not used. The fetcher is asked for the token again and is given a
     * registrar that wraps the same fetcher.
     */
    override fun onNewToken(token: String) {
        firebaseTokenManager.fetchToken(FirebaseTokenRegistrar(firebaseTokenManager))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // If the system service is not a NotificationManager, the message is dropped without
        // posting anything.
        getSystemService(Context.NOTIFICATION_SERVICE).let { service ->
            if (service is NotificationManager) {
                // Check if message contains a notification payload.
                message.run {
                    // getNotification() builds the notification from the bundle when it holds one.
                    // A message that ends up with no notification posts nothing.
                    notification?.let {
                        // 8.0+ 버전 대응을 위한 코드
                        // Notification 채널 만듬
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Repeated calls with the same channel id do not create a second
                            // channel.
                            service.createNotificationChannel(
                                NotificationChannel(
                                    getString(R.string.default_notification_channel_id),
                                    getString(R.string.app_name),
                                    NotificationManager.IMPORTANCE_DEFAULT
                                )
                            )
                        }

                        val builder = NotificationCompat.Builder(
                            this@MyFirebaseMessagingService,
                            getString(R.string.default_notification_channel_id)
                        )

                        // Milliseconds are divided down to seconds and cast to Int, so 1234567 ms
                        // gives 1234. Two messages that arrive in the same second share an id, and
                        // the later one replaces the earlier.
                        val notificationId: Int = (System.currentTimeMillis() / 1000).toInt()

                        // deep link
                        // getData() keeps only the custom String entries of the payload; the google.
                        // and gcm. prefixes and from, message_type and collapse_key are dropped.
                        // Tapping opens MainActivity when there is no landing_type.
                        val intent = data["landing_type"]
                            ?.let {
                                DeepLinkLandingType
                                    .fromLandingType(it)
                                    .getIntentFromData(this@MyFirebaseMessagingService, data)
                            } ?: Intent(this@MyFirebaseMessagingService, MainActivity::class.java)

                        builder.setSmallIcon(R.drawable.ic_app_push_24)
                        builder.setColor(ContextCompat.getColor(
                            this@MyFirebaseMessagingService,
                            R.color.color_E67C36
                        ))
                        // A null or empty title falls back to the app name; the body may be null.
                        builder.setContentTitle(if (it.title.isNullOrEmpty()) getString(R.string.app_name) else it.title!!)
                        builder.setContentText(it.body)

                        val bigTextStyle = NotificationCompat.BigTextStyle()
                        // BigTextStyle shows the full body when the notification is expanded,
                        // instead of one truncated line.
                        bigTextStyle.bigText(it.body)
                        builder.setStyle(bigTextStyle)

                        builder.setAutoCancel(true)
                        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        // The notification id doubles as the request code, so intents from
                        // different seconds get separate PendingIntents. FLAG_ONE_SHOT lets the
                        // tap fire once, and FLAG_IMMUTABLE is required on Android 12 and later.
                        builder.setContentIntent(
                            PendingIntent.getActivity(
                                this@MyFirebaseMessagingService,
                                notificationId,
                                intent,
                                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                            ))

                        service.notify(notificationId, builder.build())
                    }
                }
            }
        }
    }
}
