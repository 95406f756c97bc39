/*
 * Switches the activity's fragment container between the reservations list (tab 0) and the
 * cancelled trips list (tab 1) as tabs are selected, reusing a fragment already registered under
 * its tag. Click tracking is skipped while activity.tabsReady is false. It is set true after every
 * selection, so only selections after the first one handled are tracked.
 */
package app.myreservation

import app.observer.ReservationsFragment
import app.trips.CancelledTripsFragment
import com.google.android.material.tabs.TabLayout
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.account.bookings.MyReservationActivity

class ReservationTabListener(val activity: MyReservationActivity) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                if (activity.tabsReady) {
                    MyTracker.Booking.click_booking_tab("reservations")
                }
                val tag = "ReservationsFragment"
                var fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                activity.supportFragmentManager.beginTransaction().run {
                    replace(
                        activity.binding.fragmentContainer.id,
                        fragment ?: ReservationsFragment(),
                        tag
                    )
                    // Only a newly created fragment puts the transaction on the back stack;
                    // reusing an existing one does not.
                    if (fragment == null) addToBackStack(null)
                    commit()
                }
            }
            1 -> {
                if (activity.tabsReady) {
                    MyTracker.Booking.click_booking_tab("cancelled")
                }
                val tag = "CancelledTripsFragment"
                var fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                activity.supportFragmentManager.beginTransaction().run {
                    replace(
                        activity.binding.fragmentContainer.id,
                        fragment ?: CancelledTripsFragment(),
                        tag
                    )
                    if (fragment == null) addToBackStack(null)
                    commit()
                }

            }
            else -> {}
        }
        // Set even for positions other than 0 and 1.
        activity.tabsReady = true
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
