/*
 * Abstract binding for the wish-list screen that holds a fragment container and a toolbar, which a
 * subclass constructor passes in once, plus a viewModel slot read through getViewModel; subclasses
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel;

public abstract class WishListActivityBinding extends ViewDataBinding {


    public WishListActivityBinding(Object _bindingComponent, View _root, final FragmentContainerView fragmentContainer, final MaterialToolbar toolbar) {
        // One local field, so a subclass may register a single observable, under localFieldId 0.
        super(_bindingComponent, _root, 1);

        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(WishListViewModel ViewModel);

    protected WishListViewModel viewModel;

    /**
     * Returns the stored model, or null before one has been assigned.
     */
    public WishListViewModel getViewModel() {

        return viewModel;

    }

    public final FragmentContainerView fragmentContainer;

    public final MaterialToolbar toolbar;

}
