/*
 * Drives MyReservationActivity against the run's backend as the seed account, signing in through
 * the app's own auth. The first test checks the listed order, the expired-cancellation dialog,
 * which row shows a cancel date, and the voucher flow down to a PDF in the cache. The second test
 * cancels SP240001 and finds it under the cancelled trips tab. The server starts once for the
 * class and stops after it. dialogText() and bookings() read the latest dialog's visible text and
 * the view model's booking entries.
 */
package com.valrevo.staypia.ui.account.bookings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.ButtonPanelBindingBase
import app.databinding.ReservationInfoBinding
import app.model.Reservation
import app.observer.ReservationUiState
import app.observer.ReservationsFragment
import app.trips.CancelledTripsFragment
import backend.BackendServer
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.layOut
import android.os.Looper
import app.ui.picker.ListPickerBottomSheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.valrevo.staypia.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the second one cancels a booking the first one lists
class MyReservationJobTest {

    companion object {
        private const val EMAIL = JobSession.SEED_EMAIL
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend(EMAIL) }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    /**
     * Signs in before each launch so the screen's requests run as the seed user; setup() takes the
     * activity through create, start and resume.
     */
    private fun open(): MyReservationActivity {
        JobSession.signIn(EMAIL)
        // as MyPageBinding.ReservationClickListener starts it
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MyReservationActivity::class.java, Intent(app, MyReservationActivity::class.java)).setup().get()
    }

    /** The texts of the dialog shown last. */
    private fun dialogText(): String {
        val texts = mutableListOf<String>()
        // Walks the view tree depth first and keeps only shown TextViews, so hidden labels never
        // enter the joined text.
        fun collect(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        // With no dialog shown yet, the result is an empty string and the waits keep polling.
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { collect(it) }
        return texts.joinToString("\n")
    }

    /**
     * Keeps only the Contents entries of the screen's state list, skipping other
     * ReservationUiState kinds, and unwraps their reservations; a null list gives an empty one.
     */
    private fun ReservationsFragment.bookings(): List<Reservation> =
        viewModel.reservations.value.orEmpty().filterIsInstance<ReservationUiState.Contents>().map { it.reservation }

    @Test
    fun bookingsLoadCancelKeepsThePeriodRuleAndVoucherOpens() {
        val activity = open()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ReservationsFragment") as ReservationsFragment
        assertTrue(JobSession.waitFor { fragment.bookings().isNotEmpty() })
        // the server's list, reversed
        assertEquals(listOf("SP240002", "SP240001"), fragment.bookings().map { it.bookingCode })
        // the list shows a row for each entry of the screen's data
        assertTrue(JobSession.waitFor { fragment.binding.recyclerView.adapter!!.itemCount == fragment.viewModel.reservations.value!!.size })

        // SP240002's free cancellation ended 5 days ago
        fragment.viewModel.bookingEvents.onNext(fragment.bookings()[0])
        assertTrue(JobSession.waitFor { dialogText().contains("The cancellation period has expired") })

        // SP240001's voucher button opens the view/share picker; "view" fetches the PDF and opens it
        val list = fragment.binding.recyclerView
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.layOut()
        // The index is looked up among all state entries, not among bookings(), because adapter
        // positions follow the full list.
        val row = fragment.viewModel.reservations.value!!.indexOfFirst { it is ReservationUiState.Contents && it.reservation.bookingCode == "SP240001" }
        // the free-cancellation date shows only on the booking that can still be cancelled
        fun cancelDate(at: Int) = (DataBindingUtil.getBinding<ButtonPanelBindingBase>(list.findViewHolderForAdapterPosition(at)!!.itemView)!!.leftPanel as ReservationInfoBinding).tvReservationCancelDate
        // Each row's left panel is a ReservationInfoBinding inside a ButtonPanelBindingBase. The
        // indices are ordered SP240001 then SP240002, so only SP240001 may show its date.
        assertEquals(listOf(true, false), listOf(row, fragment.viewModel.reservations.value!!.indexOfFirst { it is ReservationUiState.Contents && it.reservation.bookingCode == "SP240002" }).map { cancelDate(it).isShown })
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.btn_voucher).findViewById<View>(R.id.btn_basic).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Invokes the picker's callback directly with item 0, the "view" choice, instead of
        // tapping the sheet.
        fragment.childFragmentManager.fragments.filterIsInstance<ListPickerBottomSheet>().single().onItemSelected!!(0)
        // The fetch completes later, so the test polls until the activity has asked to start
        // another one.
        assertTrue(JobSession.waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The PDF must be the only file under cacheDir/voucher, and its text must begin with the
        // %PDF signature.
        val voucher = File(activity.cacheDir, "voucher").listFiles()!!.single()
        assertTrue(voucher.readText().startsWith("%PDF"))
    }

    @Test
    fun cancelledBookingMovesToTheCancelledTripsTab() {
        val activity = open()
        val fragment = activity.supportFragmentManager.findFragmentByTag("ReservationsFragment") as ReservationsFragment
        // Both bookings must be listed before one is cancelled.
        assertTrue(JobSession.waitFor { fragment.bookings().size == 2 })
        fragment.viewModel.bookingEvents.onNext(fragment.bookings().single { it.bookingCode == "SP240001" })
        assertTrue(JobSession.waitFor { dialogText().contains(activity.getString(R.string.reservations_cancellation_completed)) })

        // Index 1 is the cancelled trips tab; its fragment appears only after the select, hence
        // the wait for its view.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        assertTrue(JobSession.waitFor { activity.supportFragmentManager.findFragmentByTag("CancelledTripsFragment")?.view != null })
        val cancelled = activity.supportFragmentManager.findFragmentByTag("CancelledTripsFragment") as CancelledTripsFragment
        val list = cancelled.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        assertTrue(JobSession.waitFor { list.adapter!!.itemCount == 1 })
        // the tab's page fills the screen below the tabs
        activity.window.decorView.apply { measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        // The fragment container must end exactly at the bottom of the content area, leaving no
        // gap beneath it.
        assertEquals(activity.findViewById<View>(android.R.id.content).height, activity.findViewById<View>(R.id.fragment_container_view).bottom)
    }
}
