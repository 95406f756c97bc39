/*
 * Runs one of three view-model side effects picked by the type code: type 0 clears the
 * reservations selection, type 1 sets the delete-account loading flag to false, and any other type
 * posts an empty value to the settings refresh events.
 */
package app.observer;

import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel;
import com.valrevo.staypia.ui.account.delete.DeleteAccountViewModel;
import com.valrevo.staypia.ui.settings.SettingsViewModel;

import app.callback.LiveDataUtil;
import functions.Action2;
import ui.base.BaseViewModel;

public final class ViewModelAction implements Action2 {
    public final BaseViewModel viewModel;
    public final int type;

    @Override
    public final void run() {
        // The view model must match the cast for its type, or run throws ClassCastException.
        switch (type) {
            case 0:
                ReservationsViewModel reservationsViewModel = (ReservationsViewModel) viewModel;
                reservationsViewModel.clearSelection();
                return;
            case 1:
                DeleteAccountViewModel deleteAccountViewModel = (DeleteAccountViewModel) viewModel;
                // setValue requires the main thread.
                deleteAccountViewModel.isLoading.setValue(Boolean.FALSE);
                return;
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel;
                LiveDataUtil.postEmptyValue(settingsViewModel.getRefreshEvents());
                return;
        }
    }

    public ViewModelAction(BaseViewModel baseViewModel, int i) {
        this.type = i;
        this.viewModel = baseViewModel;
    }
}
