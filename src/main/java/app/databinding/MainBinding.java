/*
 * Declares the views of the main screen, four child bindings for its tabs and a view model slot,
 * and leaves the setter to a subclass; the getter returns only what a subclass stored.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrevo.staypia.ui.main.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;

    public final ConstraintLayout contentLayout;

    public final FragmentContainerView navHostFragment;

    /**
     * Each tab field holds another binding object rather than a view, so its views are reached
     * through that binding.
     */
    public final BucketListTutorialBindingBase tabSearch;

    public final ImageOnlyBinding tabTrips;

    public final IconBinding tabWishlist;

    public final CaldaFenBinding tabProfile;

    protected MainViewModel viewModel;

    public MainViewModel getViewModel() {

        return viewModel;

    }

    public abstract void setViewModel(MainViewModel viewModel);

    public MainBinding(
            Object bindingComponent,
            View root,
            BottomNavigationView bottomNavigation,
            ConstraintLayout contentLayout,
            FragmentContainerView navHostFragment,
            BucketListTutorialBindingBase tabSearch,
            ImageOnlyBinding tabTrips,
            IconBinding tabWishlist,
            CaldaFenBinding tabProfile
    ) {
        // 5 is the number of observable field slots the base class reserves for change tracking.
        super(bindingComponent, root, 5);
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.navHostFragment = navHostFragment;
        this.tabSearch = tabSearch;
        this.tabTrips = tabTrips;
        this.tabWishlist = tabWishlist;
        this.tabProfile = tabProfile;
    }

}
