/*
 * Declares the binding type for the settings screen. The toolbar and each settings text view are
 * final fields fixed at construction. It also holds three bound variables: a SettingsViewModel, an
 * Amplify AuthUser and the SettingsActivity. Subclasses implement the setters, which store into
 * the protected fields that the getters here read back.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.amplifyframework.auth.AuthUser;
import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.ui.settings.SettingsActivity;
import com.valrevo.staypia.ui.settings.SettingsViewModel;

/**
 * Base of the binding for activity_settings: the toolbar and the setting rows.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
    public final MaterialToolbar toolbar;

    public final AppCompatTextView currencyRow;

    public final AppCompatTextView tvCurrencyValue;

    public final AppCompatTextView deleteAccountRow;

    public final AppCompatTextView notificationsRow;

    public final AppCompatTextView openSourceRow;

    public final AppCompatTextView signOutRow;

    public final AppCompatTextView termsRow;

    public final AppCompatTextView versionText;

    /**
     * Written only by subclass setters; getViewModel returns whatever was last stored, or null
     * until a setter runs.
     */
    @Nullable
    protected SettingsViewModel mViewModel;

    @Nullable
    protected AuthUser mUser;

    @Nullable
    protected SettingsActivity mActivity;

    protected SettingsBindingBase(Object bindingComponent, View root, MaterialToolbar toolbar, AppCompatTextView currencyRow, AppCompatTextView tvCurrencyValue, AppCompatTextView deleteAccountRow, AppCompatTextView notificationsRow, AppCompatTextView openSourceRow, AppCompatTextView signOutRow, AppCompatTextView termsRow, AppCompatTextView versionText) {
        // The 1 is the count of observable local fields the base class tracks for change
        // callbacks, so subclasses have one slot to register an observed field in.
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.currencyRow = currencyRow;
        this.tvCurrencyValue = tvCurrencyValue;
        this.deleteAccountRow = deleteAccountRow;
        this.notificationsRow = notificationsRow;
        this.openSourceRow = openSourceRow;
        this.signOutRow = signOutRow;
        this.termsRow = termsRow;
        this.versionText = versionText;
    }

    /**
     * Implementations are expected to store the value in mViewModel, since getViewModel reads
     * nothing else.
     */
    public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

    @Nullable
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setUser(@Nullable AuthUser user);

    @Nullable
    public AuthUser getUser() {
        return mUser;
    }

    public abstract void setActivity(@Nullable SettingsActivity activity);

    @Nullable
    public SettingsActivity getActivity() {
        return mActivity;
    }
}
