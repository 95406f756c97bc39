/*
 * Handles taps on the bottom navigation menu by swapping the activity's tab fragments. Tapping the
 * already-selected item goes only to the reselect listener when one is set. Any other tap hides
 * the fragment recorded in the activity's currentFragmentTag, logs analytics if the tab changed,
 * and then stores the new tag. It then shows the fragment already added under that tag, or creates
 * and adds one. Finally it re-anchors the content area's bottom edge and updates the view model's
 * bucket-list flag.
 */
package ui.main.nav;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrevo.staypia.R;
import app.main.bucketlist.BucketListFragment;
import app.databinding.MainBinding;
import app.home.tutorial.HomeFragment;
import app.garsator.main.GarsatorMainFragment;
import com.valrevo.staypia.core.utils.ga.MyScreenTracker;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import ui.base.BaseFragment;
import com.valrevo.staypia.ui.main.MainActivity;
import com.valrevo.staypia.ui.main.listener.MainNavSelectedListener;
import yourpage.YourpageFragment;

/**
 * Menu callback bound to one BottomNavView, whose selected id, reselect listener and navigation
 * callback it reads on every tap.
 */
public final class BottomNavItemListener implements MenuBuilder.Callback {
    public final BottomNavView bottomNav;

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Only a set reselect listener stops a repeat tap here; without one, the full
        // hide-and-show path below runs for the same item.
        if (this.bottomNav.reselectListener != null && menuItem.getItemId() == this.bottomNav.getSelectedItemId()) {
            this.bottomNav.reselectListener.onReselect();
            return true;
        }
        BottomNavView.BottomNavCallback callback = this.bottomNav.navCallback;
        if (callback != null) {
            // The selection callback is MainActivity's listener; its handling runs here.
            MainActivity activity = ((MainNavSelectedListener) callback).activity;
            // The old tag must be read before it is overwritten further down, or the wrong
            // fragment would be hidden.
            String previousTag = activity.currentFragmentTag;
            Fragment previousFragment = activity.getSupportFragmentManager().findFragmentByTag(previousTag);
            // There is nothing to hide on the first selection, or when no fragment was ever added
            // under the old tag.
            if (previousFragment != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.hide(previousFragment);
                transaction.commit();
            }
            int itemId = menuItem.getItemId();
            // The tag still holds the previous tab here, so an event fires only when the tab
            // actually changes. For example, going from HomeFragment to your page logs the mypage
            // click and the mypage screen view. Only home and your page also log a screen view.
            switch (itemId) {
                case R.id.menu_bucketlist:
                    if (!"BucketListFragment".equals(activity.currentFragmentTag)) {
                        MyTracker.Common.INSTANCE.click_bottom_navigation_bucket_list();
                    }
                    break;
                case R.id.menu_home:
                    if (!"HomeFragment".equals(activity.currentFragmentTag)) {
                        MyTracker.Common.INSTANCE.click_bottom_navigation_home();
                        MyScreenTracker.Main.INSTANCE.screen_view_main();
                    }
                    break;
                case R.id.menu_keytalks:
                    if (!"GarsatorMainFragment".equals(activity.currentFragmentTag)) {
                        MyTracker.Common.INSTANCE.click_bottom_navigation_keytalks();
                    }
                    break;
                case R.id.menu_your_page:
                    if (!"YourpageFragment".equals(activity.currentFragmentTag)) {
                        MyTracker.Common.INSTANCE.click_bottom_navigation_mypage();
                        MyScreenTracker.MyPage.INSTANCE.screen_view_mypage();
                    }
                    break;
                default:
                    break;
            }
            BaseFragment newFragment = null;
            String tag;
            // Each tag must match the tags compared in the switch above and the names handled in
            // the creation switch below. An unknown item id leaves the tag null, so no fragment is
            // created.
            switch (itemId) {
                case R.id.menu_bucketlist:
                    tag = "BucketListFragment";
                    break;
                case R.id.menu_home:
                    tag = "HomeFragment";
                    break;
                case R.id.menu_keytalks:
                    tag = "GarsatorMainFragment";
                    break;
                case R.id.menu_your_page:
                    tag = "YourpageFragment";
                    break;
                default:
                    tag = null;
                    break;
            }
            activity.currentFragmentTag = tag;
            Fragment selectedFragment = activity.getSupportFragmentManager().findFragmentByTag(activity.currentFragmentTag);
            // A fragment found again is shown rather than recreated, so each tab keeps its state
            // between switches.
            if (selectedFragment != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.show(selectedFragment);
                transaction.commit();
            } else {
                String currentTag = activity.currentFragmentTag;
                if (currentTag != null) {
                    // A fragment is created only the first time its tab is opened; the tag it is
                    // added under lets later taps find it.
                    switch (currentTag) {
                        case "HomeFragment":
                            newFragment = new HomeFragment();
                            break;
                        case "YourpageFragment":
                            newFragment = new YourpageFragment();
                            break;
                        case "BucketListFragment":
                            newFragment = new BucketListFragment();
                            break;
                        case "GarsatorMainFragment":
                            newFragment = new GarsatorMainFragment();
                            break;
                        default:
                            break;
                    }
                }
                if (newFragment != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.fragment_container_view, newFragment, activity.currentFragmentTag);
                    transaction.commit();
                }
            }
            // The bucket list reaches the bottom of the screen; other tabs end above the navigation bar.
            boolean isBucketList = "BucketListFragment".equals(activity.currentFragmentTag);
            // The set is cloned from the layout, and the old bottom link is cleared before the new
            // one is connected. applyTo then writes the constraints back to the same layout.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(((MainBinding) activity.getBinding()).contentLayout);
            constraintSet.clear(((MainBinding) activity.getBinding()).navHostFragment.getId(), ConstraintSet.BOTTOM);
            if (isBucketList) {
                constraintSet.connect(((MainBinding) activity.getBinding()).navHostFragment.getId(), ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            } else {
                constraintSet.connect(((MainBinding) activity.getBinding()).navHostFragment.getId(), ConstraintSet.BOTTOM,
                        ((MainBinding) activity.getBinding()).bottomNavigation.getId(), ConstraintSet.TOP);
            }
            constraintSet.applyTo(((MainBinding) activity.getBinding()).contentLayout);
            // Other code can observe this flag to react when the bucket list is selected.
            activity.getMainViewModel().setBucketListSelected(isBucketList);
        }
        // The reselect path returns true, but every other tap returns false, even after the
        // fragments have been switched.
        return false;
    }

    /**
     * The nav view's reselect listener and navigation callback are read on each tap, not captured
     * here, so they can be set after construction.
     */
    public BottomNavItemListener(BottomNavView bottomNav) {
        this.bottomNav = bottomNav;
    }

    /**
     * Menu mode changes are ignored.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {

    }
}
