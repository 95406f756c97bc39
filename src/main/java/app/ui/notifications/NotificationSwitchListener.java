/*
 * Turns a switch change into an action chosen by switchType: 1 sends the new state to the view
 * model's push toggle events, 2 to its marketing toggle events, and 3 opens the system
 * notification settings; any other type does nothing. A missing view model or activity on the
 * binding makes the change a no-op.
 */
package app.ui.notifications;

import android.widget.CompoundButton;

import com.valrevo.staypia.ui.settings.notifications.NotificationsActivity;
import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;

import java.util.Objects;

import app.databinding.NotificationsBinding;
import app.databinding.NotificationsBinding2;
import intents.IntentUtils;
import notifications.NotificationSettingsIntent;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
	public final NotificationSwitchOwner owner;
	public final int switchType;

	public NotificationSwitchListener(NotificationSwitchOwner owner, int i) {
		this.owner = owner;
		this.switchType = i;
	}

	@Override // android.widget.CompoundButton.OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		int i = this.switchType;
		// owner must be a NotificationsBinding2, or this cast throws ClassCastException.
		NotificationsBinding binding = (NotificationsBinding2) this.owner;
		Objects.requireNonNull(binding);
		if (i == 1) {
			NotificationsViewModel notificationsViewModel = binding.viewModel;
			if ((notificationsViewModel != null) != true) {
				return;
			}
			notificationsViewModel.pushToggleEvents.onNext(isChecked);
			return;
		}
		if (i == 2) {
			NotificationsViewModel notificationsViewModel2 = binding.viewModel;
			if ((notificationsViewModel2 != null) != true) {
				return;
			}
			notificationsViewModel2.marketingToggleEvents.onNext(isChecked);
			return;
		}
		if (i != 3) {
			return;
		}
		NotificationsActivity activity = binding.activity;
		if ((activity != null) != true) {
			return;
		}
		// Settings open only when the switch state differs from systemNotificationEnabled: with
		// the value true, checking the switch does nothing and unchecking it opens settings; a
		// null value counts as different.
		if (Intrinsics.areEqual(activity.getViewModel().systemNotificationEnabled.getValue(), isChecked)) {
			return;
		}
		IntentUtils.startIntent(activity, new NotificationSettingsIntent(activity));
	}

	public interface NotificationSwitchOwner {
	}
}
