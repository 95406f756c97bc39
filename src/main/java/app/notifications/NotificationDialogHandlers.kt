package app.notifications

import android.content.DialogInterface
import com.valrevo.staypia.ui.settings.notifications.NotificationsActivity

// Confirm handlers of the notification-settings dialogs that ObserverDispatcher shows for the
// view model's banner states. The dialog closes on its own; each handler returns the banner state
// to "HIDE", so the same dialog is not shown again.

/** After "notifications on". */
class NotificationOnHandler(private val activity: NotificationsActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = activity.viewModel.resetBanner()
}

/** After "notifications off". */
class NotificationOffHandler(private val activity: NotificationsActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = activity.viewModel.resetBanner()
}

/** After "no saved phone number". */
class SmsInfoHandler(private val activity: NotificationsActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = activity.viewModel.resetBanner()
}

/** After "no registered e-mail". */
class EmailInfoHandler(private val activity: NotificationsActivity) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) = activity.viewModel.resetBanner()
}
