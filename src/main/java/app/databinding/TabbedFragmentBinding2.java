/*
 * Abstract binding for a tabbed screen that holds a fragment container, a tab layout and a
 * toolbar, plus a nullable InquiryViewModel. setViewModel and refreshTabs are implemented by the
 * concrete subclass, and getViewModel returns whatever was last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import app.inquiry.InquiryViewModel;

public abstract class TabbedFragmentBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final TabLayout tlInquiry;
    @NonNull
    public final MaterialToolbar toolbar;
    // variables
    @Nullable
    protected InquiryViewModel viewModel;
    public InquiryViewModel getViewModel() {
        return viewModel;
    }

    public TabbedFragmentBinding2(@Nullable Object _bindingComponent, @NonNull View _root
        , FragmentContainerView fragmentContainer
        , TabLayout tabLayout
        , MaterialToolbar toolbar
        ) {
        // Two observable-field slots are reserved for listeners a subclass registers.
        super(_bindingComponent, _root, 2);
        this.fragmentContainer = fragmentContainer;
        // The tabLayout parameter is stored under the field name tlInquiry, so code reaches the
        // tabs through tlInquiry.
        this.tlInquiry = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable InquiryViewModel ViewModel);

    public abstract void refreshTabs();

}
