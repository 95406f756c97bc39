package ui.main.nav;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * MainActivity's bottom bar as BottomNavItemListener reads it: the bar's selected item, the
 * selection callback (MainNavSelectedListener) and an optional reselect listener.
 */
public final class BottomNavView {
    public final BottomNavigationView view;
    public final BottomNavCallback navCallback;
    public ReselectListener reselectListener;

    public BottomNavView(BottomNavigationView view, BottomNavCallback navCallback) {
        this.view = view;
        this.navCallback = navCallback;
    }

    public int getSelectedItemId() {
        return view.getSelectedItemId();
    }

    /** Implemented by the listener that switches the tabs. */
    public interface BottomNavCallback {
    }

    public interface ReselectListener {
        void onReselect();
    }
}
