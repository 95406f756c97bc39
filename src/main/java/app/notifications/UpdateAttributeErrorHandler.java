/*
 * Error callback for a user-attribute update: it logs the failure and sets the view model's
 * marketing switch to the opposite of the value that was requested.
 */
package app.notifications;

import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class UpdateAttributeErrorHandler implements Consumer {
    public final NotificationsViewModel viewModel;
    /**
     * The value the failed request tried to store.
     */
    public final boolean value;

    @Override
    public final void accept(Object obj) {
        Timber.e("Fail to updateUserAttribute");
        // Revert the switch to its previous state
        this.viewModel.getMarketingEnabled().setValue(!this.value);
    }

    public UpdateAttributeErrorHandler(NotificationsViewModel notificationsViewModel, boolean z) {
        this.viewModel = notificationsViewModel;
        this.value = z;
    }
}
