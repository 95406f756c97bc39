package app.wrappers;

import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success path of the e-mail agreement update: the server took the requested value, so the switch
 * (the marketing switch, which holds the e-mail agreement) shows it.
 */
public final class EmailAttributeSuccessHandler implements Consumer<Object> {
    public final NotificationsViewModel viewModel;
    public final boolean value;

    public EmailAttributeSuccessHandler(NotificationsViewModel notificationsViewModel, boolean z) {
        this.viewModel = notificationsViewModel;
        this.value = z;
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.getMarketingEnabled().setValue(this.value);
    }
}
