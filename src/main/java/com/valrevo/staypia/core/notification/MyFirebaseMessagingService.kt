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
import app.dispatch.p_2
import app.dispatch.q
import app.deeplink.DeepLinkLandingType
import hb.t_2
import hb.w_2
import javax.inject.Inject
import app.messaging.HiltMessagingService
import s.a_2

class MyFirebaseMessagingService : HiltMessagingService() {

    @Inject
    lateinit var firebaseTokenManager: FirebaseTokenFetcher

    /**
     * The token argument is unused; the manager fetches the token again and hands it to the
     * registrar.
     */
    override fun onNewToken(token: String) {
        firebaseTokenManager.fetchToken(FirebaseTokenRegistrar(firebaseTokenManager))
    }

    override fun onMessageReceived(message: w_2) {
        getSystemService(Context.NOTIFICATION_SERVICE).let { service ->
            if (service is NotificationManager) {
                // Check if message contains a notification payload.
                message.run {
                    // If w is unset, it is built from u, but only when t_2.l(u) holds.
                    if (w == null && t_2.l(u)) {
                        w = w_2.a_2(t_2(u))
                    }

                    // A message that ends up with no w posts nothing.
                    w?.let {
                        // 8.0+ 버전 대응을 위한 코드
                        // Notification 채널 만듬
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Creating a channel that already exists with the same id is harmless,
                            // so this runs for every message.
                            service.createNotificationChannel(
                                NotificationChannel(
                                    getString(R.string.default_notification_channel_id),
                                    getString(R.string.app_name),
                                    NotificationManager.IMPORTANCE_DEFAULT
                                )
                            )
                        }

                        val builder = q(
                            this@MyFirebaseMessagingService,
                            getString(R.string.default_notification_channel_id)
                        )

                        // Seconds since epoch as Int. Two messages in the same second share an id,
                        // so the later one replaces the earlier notification and its
                        // PendingIntent.
                        val notificationId: Int = (System.currentTimeMillis() / 1000).toInt()

                        // deep link
                        if (v == null) {
                            // Keep only the custom string entries of the payload
                            val map = a_2<String, String>()
                            // Only String values are kept. The google. and gcm. prefixes and from,
                            // message_type and collapse_key are messaging metadata, so they are
                            // dropped.
                            for (key in u.keySet()) {
                                val value = u[key]
                                if (value is String) {
                                    if (key.startsWith("google.") || key.startsWith("gcm.") || key == "from" || key == "message_type" || key == "collapse_key") {
                                        continue
                                    }
                                    map[key] = value
                                }
                            }
                            v = map
                        }
                        // Tapping opens MainActivity when there is no landing_type.
                        val intent = v["landing_type"]
                            ?.let {
                                DeepLinkLandingType
                                    .fromValue(it)
                                    .getIntentFromData(this@MyFirebaseMessagingService, v)
                            } ?: Intent(this@MyFirebaseMessagingService, MainActivity::class.java)

                        builder.s.icon = R.drawable.ic_app_push_24
                        builder.o = e0.a_2.d_2.a(
                            this@MyFirebaseMessagingService,
                            R.color.color_E67C36
                        )
                        // Uses the app name when the title is null or empty.
                        builder.e(if (it.a.isNullOrEmpty()) getString(R.string.app_name) else it.a!!)
                        builder.d(it.b)

                        val bigTextStyle = p_2()
                        bigTextStyle.d(it.b)
                        builder.h(bigTextStyle)

                        builder.c(true)
                        builder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        // The notification id doubles as the request code, so each notification
                        // keeps its own intent. FLAG_ONE_SHOT allows one use. FLAG_IMMUTABLE is
                        // required on Android 12+.
                        builder.g =
                            PendingIntent.getActivity(
                                this@MyFirebaseMessagingService,
                                notificationId,
                                intent,
                                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                            )

                        service.notify(notificationId, builder.a())
                    }
                }
            }
        }
    }
}
