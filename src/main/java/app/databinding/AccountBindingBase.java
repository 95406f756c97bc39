/*
 * Exposes the three views of the account screen to the generated subclass. That subclass stores
 * the view model, and this base only reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.account.AccountStateViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Base of the binding for activity_account: the fragment container, tabs and toolbar.
 */
public abstract class AccountBindingBase extends ViewDataBinding {
    public final FrameLayout flFragmentsContainer;

    public final TabLayout tlAccount;

    public final MaterialToolbar toolbar;

    @Nullable
    protected AccountStateViewModel mViewModel;

    /**
     * The 2 passed to ViewDataBinding is the number of observable local fields the generated
     * subclass may watch.
     */
    protected AccountBindingBase(Object bindingComponent, View root, FrameLayout flFragmentsContainer, TabLayout tlAccount, MaterialToolbar toolbar) {
        super(bindingComponent, root, 2);
        this.flFragmentsContainer = flFragmentsContainer;
        this.tlAccount = tlAccount;
        this.toolbar = toolbar;
    }

    public abstract void setActivity();

    public abstract void setViewModel(@Nullable AccountStateViewModel viewModel);

    /**
     * Returns whatever the subclass stored in mViewModel, which is null until a view model is set.
     */
    @Nullable
    public AccountStateViewModel getViewModel() {
        return mViewModel;
    }
}
