/*
 * Base binding for the notification settings screen. It holds three switches, a toolbar and a
 * title view, plus activity, AuthUser and view model fields that concrete subclasses assign
 * through the three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.amplifyframework.auth.AuthUser;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.valrevo.staypia.ui.settings.notifications.NotificationsActivity;
import com.valrevo.staypia.ui.settings.notifications.NotificationsViewModel;

public abstract class NotificationsBinding extends ViewDataBinding {
    public final SwitchMaterial pushSwitch;

    public final SwitchMaterial emailSwitch;

    public final SwitchMaterial marketingSwitch;

    public final MaterialToolbar toolbar;

    public final AppCompatTextView titleText;

    public NotificationsActivity activity;

    public AuthUser user;

    public NotificationsViewModel viewModel;

    public NotificationsBinding(final Object bindingComponent, final View root, final SwitchMaterial pushSwitch,
            final SwitchMaterial emailSwitch, final SwitchMaterial marketingSwitch, final MaterialToolbar toolbar,
            final AppCompatTextView titleText) {
        // Reserves four local field slots for observables that a subclass registers.
        super(bindingComponent, root, 4);
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.marketingSwitch = marketingSwitch;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setUser(AuthUser user);

    public abstract void setViewModel(NotificationsViewModel viewModel);

    public abstract void setActivity(NotificationsActivity activity);
}
