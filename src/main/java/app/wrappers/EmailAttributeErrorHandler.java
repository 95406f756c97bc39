package app.wrappers;

import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Error path of the e-mail agreement update. value is the requested flag, so with two states its
 * negation is taken as the earlier one.
 */
public final class EmailAttributeErrorHandler implements Consumer<Throwable> {
    public final NotificationsViewModel viewModel;
    public final boolean value;

    public EmailAttributeErrorHandler(NotificationsViewModel notificationsViewModel, boolean z) {
        this.viewModel = notificationsViewModel;
        this.value = z;
    }

    @Override
    public final void accept(Throwable th) {
        Timber.e("Fail to updateUserAttribute");
        // Revert the switch to its previous state
        this.viewModel.getMarketingEnabled().setValue(!this.value);
    }
}
