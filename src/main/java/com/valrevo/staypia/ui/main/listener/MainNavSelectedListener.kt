package com.valrevo.staypia.ui.main.listener

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.navigation.NavigationBarView
import com.valrevo.staypia.ui.main.MainActivity
import ui.main.nav.BottomNavItemListener
import ui.main.nav.BottomNavView

/**
 * MainActivity's bottom bar selection listener. The tab switching itself is in
 * BottomNavItemListener, which reaches the activity through this listener.
 */
class MainNavSelectedListener(@JvmField val activity: MainActivity) :
    NavigationBarView.OnItemSelectedListener, BottomNavView.BottomNavCallback {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val bottomNavigation = activity.binding.bottomNavigation
        BottomNavItemListener(BottomNavView(bottomNavigation, this))
            .onMenuItemSelected(bottomNavigation.menu as MenuBuilder, item)
        // true lets the bar show the item as selected.
        return true
    }
}
