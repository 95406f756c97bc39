/*
 * Performs the notifications activity's one-time injection when its context becomes available.
 */
package app.notifications;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.valrevo.staypia.ui.settings.notifications.NotificationsActivity;

public final class NotificationsInjectionListener implements OnContextAvailableListener {
    public final NotificationsBaseActivity baseActivity;

    public NotificationsInjectionListener(NotificationsBaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        NotificationsBaseActivity notificationsBaseActivity = this.baseActivity;
        // The flag makes repeated context callbacks return early, so onInjected runs at most once
        // per activity instance.
        if (notificationsBaseActivity.isInjected) {
            return;
        }
        notificationsBaseActivity.isInjected = true;
        NotificationsComponent component = (NotificationsComponent) notificationsBaseActivity.generatedComponent();
        // This cast throws unless the base activity is a NotificationsActivity.
        NotificationsActivity activity = (NotificationsActivity) notificationsBaseActivity;
        component.onInjected();
    }
}
