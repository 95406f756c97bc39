/*
 * Checks that the inquiry form's reservation card starts SyleTorListActivity for a result. The
 * picker lists a header and one card per available booking, and a card shows its cancellation
 * deadline only while the booking can still be cancelled. Selecting the first card and pressing
 * cancelButton finishes the picker with RESULT_OK and the chosen booking. That result is then
 * passed back to InquiryActivity, and the form's count text shows one selected reservation.
 */
package com.valrevo.staypia.ui.main.yourpage.inquiry.reservation_list

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ReservationCardBinding
import app.databinding.UserInquiryFragmentBinding
import app.model.Reservation
import app.ui.wiring.UserInquiryFragment
import backend.BackendServer
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.main.yourpage.inquiry.InquiryActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReservationPickJobTest {

    companion object {
        private const val EMAIL = JobSession.SEED_EMAIL
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend(EMAIL) }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    @Test
    fun bookingsArePickedForAnInquiry() {
        JobSession.signIn(EMAIL)
        val app = RuntimeEnvironment.getApplication()
        // as MyPageBinding.InquiryClickListener starts it; the form is the first tab
        val inquiry = Robolectric.buildActivity(InquiryActivity::class.java, Intent(app, InquiryActivity::class.java)).setup().get()
        val form = inquiry.supportFragmentManager.findFragmentByTag("UserInquiryFragment") as UserInquiryFragment
        // Waits for a non-empty list, since the picker's card count is derived from it.
        assertTrue(JobSession.waitFor { !form.viewModel.availableReservationsLiveData.value.isNullOrEmpty() })
        // Booking codes in the form's order; the first one is the expected pick.
        val bookings = form.viewModel.availableReservationsLiveData.value!!.map { it.bookingCode }

        form.binding.thirdCard.performClick()
        // peek leaves the intent queued, so the next line can still take it.
        assertTrue(JobSession.waitFor { shadowOf(inquiry).peekNextStartedActivityForResult() != null })
        val started = shadowOf(inquiry).nextStartedActivityForResult.intent
        assertEquals(SyleTorListActivity::class.java.name, started.component!!.className)

        val picker = Robolectric.buildActivity(SyleTorListActivity::class.java, started).setup().get()
        // For example, two bookings give three children: the header plus two cards. This relies on
        // every row being attached at once.
        assertTrue(JobSession.waitFor { picker.binding.reservationList.childCount == 1 + bookings.size }) // header + bookings
        // a card shows its free-cancellation deadline only while the booking can still be cancelled (SP240002's has passed;
        // MyReservationJobTest may have cancelled SP240001 on the shared backend)
        val cards = (0 until picker.binding.reservationList.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(picker.binding.reservationList.getChildAt(it)) as? ReservationCardBinding }
        assertTrue(cards.any { it.item!!.reservation.bookingCode == "SP240002" && !it.item!!.reservation.isAvailableCancel })
        // The list of cancellable flags must equal the list of deadline visibilities card by card;
        // isShown also requires every ancestor to be visible.
        assertEquals(cards.map { it.item!!.reservation.isAvailableCancel }, cards.map { it.createdAtView.isShown })
        // Child 1 is the first card after the header, which is why the expected pick is
        // bookings.take(1).
        picker.binding.reservationList.getChildAt(1).performClick()
        // In this picker cancelButton confirms the selection and finishes the screen.
        picker.binding.cancelButton.performClick()
        assertTrue(JobSession.waitFor { picker.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = shadowOf(picker).resultIntent.getParcelableArrayListExtra<Reservation>("selected_reservation_list")!!
        assertEquals(bookings.take(1), picked.map { it.bookingCode })

        // the form counts the picked booking
        shadowOf(inquiry).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val count = (form.binding as UserInquiryFragmentBinding).reservationSelectedText
        // The expected text is the count string formatted with 1.
        assertTrue(JobSession.waitFor { count.text.toString() == inquiry.getString(R.string.user_inquiry_selected_reservation_s, 1) })
    }
}
