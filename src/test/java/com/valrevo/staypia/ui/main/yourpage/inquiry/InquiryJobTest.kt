/*
 * Tests both tabs of InquiryActivity against a local backend seeded for SEED_EMAIL. The list tab
 * shows the seeded answered inquiry. The form sends a member inquiry that then heads the list. A
 * signed-out guest sends an inquiry with an email address, and an address the server refuses
 * brings up the network error dialog. With name-ascending order, the list test reads one row
 * before the form test adds a second, and the two signed-out tests run last. submittedDialog tells
 * the result dialog from the loading one by its non-empty title.
 */
package com.valrevo.staypia.ui.main.yourpage.inquiry

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.inquiry.InquiryAdapter
import app.inquiry.InquiryDetailFragment
import backend.BackendServer
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import com.valrevo.staypia.ui.tapOnScreen
import org.junit.runners.MethodSorters
import app.ui.picker.ListPickerBottomSheet
import app.ui.wiring.UserInquiryFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.amplifyframework.core.Amplify

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the second one adds an inquiry to the list the first one reads
class InquiryJobTest {

    /**
     * The class shares one backend, so inquiries added by an earlier test remain for later ones.
     */
    companion object {
        private const val EMAIL = JobSession.SEED_EMAIL
        private lateinit var server: BackendServer

        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend(EMAIL) }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    /** The shown dialog with a title (the loading dialog has none). */
    private fun submittedDialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)
        ?.takeIf { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.isNotEmpty() == true }

    @Test
    fun answerOfAnInquiryOpensFromTheList() {
        JobSession.signIn(EMAIL)
        val app = RuntimeEnvironment.getApplication()
        // as the "inquiry" deep link (DeepLinkLandingType) opens the list tab
        val intent = Intent(app, InquiryActivity::class.java)
            .putExtra("new_intent_type", "new_intent_type_deeplink").putExtra(InquiryActivity.TAB_POSITION_KEY, 1)
        // A tab position of 1 in the intent opens the list tab instead of the form.
        val activity = Robolectric.buildActivity(InquiryActivity::class.java, intent).setup().get()
        assertTrue(JobSession.waitFor { activity.supportFragmentManager.findFragmentByTag("InquiryDetailFragment")?.view != null })
        val fragment = activity.supportFragmentManager.findFragmentByTag("InquiryDetailFragment") as InquiryDetailFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.message_list)
        // One row, the seeded inquiry; this holds only because this test runs before the form test
        // adds another.
        assertTrue(JobSession.waitFor { list.childCount == 1 })
        // the tab's page fills the screen below the tabs
        activity.window.decorView.apply { measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        // The container's bottom equal to the content height means the page reaches the bottom
        // edge.
        assertEquals(activity.findViewById<View>(android.R.id.content).height, activity.findViewById<View>(R.id.fragment_container_view).bottom)
        // the toolbar heads the screen, the tabs under it
        assertTrue(activity.findViewById<View>(R.id.toolbar).bottom <= activity.binding.tlInquiry.top)

        val row = list.findViewHolderForAdapterPosition(0) as InquiryAdapter.InquiryViewHolder
        // Clicking the row's right part loads that inquiry's detail into the fragment's view
        // model.
        row.binding.rightView.root.performClick()
        // ViewModelProvider with the fragment as owner returns the instance that the fragment
        // already holds for this class.
        val viewModel = ViewModelProvider(fragment)[InquiryDetailViewModel::class.java]
        assertTrue(JobSession.waitFor { viewModel.inquiryDetail.value != null })
        val detail = viewModel.inquiryDetail.value!!
        assertEquals("Can I add an extra bed to booking SP240001?", detail.question.body)
        assertEquals("Yes, an extra bed can be requested at the front desk for a fee.", detail.answer!!.body)
        // the row's body opens and shows the answer
        assertTrue(JobSession.waitFor { row.binding.leftView.root.visibility == View.VISIBLE && row.reply != null })
        assertEquals(detail.answer!!.body, row.binding.leftView.firstTitle.text.toString())
    }

    @Test
    fun newInquiryIsSentFromTheForm() {
        JobSession.signIn(EMAIL)
        val app = RuntimeEnvironment.getApplication()
        // Without a tab extra the screen opens on the form tab.
        val activity = Robolectric.buildActivity(InquiryActivity::class.java, Intent(app, InquiryActivity::class.java)).setup().get()
        val form = activity.supportFragmentManager.findFragmentByTag("UserInquiryFragment") as UserInquiryFragment
        // the member submit waits for the user's reservations
        assertTrue(JobSession.waitFor { form.viewModel.availableReservationsLiveData.value != null })

        form.binding.secondCard.tapOnScreen()
        assertTrue(JobSession.waitFor { form.childFragmentManager.fragments.any { it is ListPickerBottomSheet } })
        // Calls the picker's selection callback directly with item 1 instead of tapping a row.
        form.childFragmentManager.fragments.filterIsInstance<ListPickerBottomSheet>().single().onItemSelected!!(1)
        // Advances the looper clock 400 ms past the focus change before the text is entered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the content field takes the focus
        form.binding.titleInput.setText("Late check-in")
        form.binding.contentInput.setText("I will arrive after midnight.")
        // submitEnabled follows the entered values, so the tap waits until they are accepted.
        assertTrue(JobSession.waitFor { form.viewModel.submitEnabled.value == true })
        form.binding.loadingButton.tapOnScreen() // the row's centre presses its button
        // the "submitted" dialog; its OK moves to the list tab
        assertTrue(JobSession.waitFor { submittedDialog() != null })
        submittedDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button switches the screen to tab 1.
        assertTrue(JobSession.waitFor { activity.binding.tlInquiry.selectedTabPosition == 1 })

        // the list tab now holds it too, newest first
        val sent = Robolectric.buildActivity(InquiryActivity::class.java, Intent(app, InquiryActivity::class.java).putExtra(InquiryActivity.TAB_POSITION_KEY, 1)).setup().get()
        // A second InquiryActivity opened on the list tab reads the backend again.
        assertTrue(JobSession.waitFor { sent.supportFragmentManager.findFragmentByTag("InquiryDetailFragment")?.view != null })
        val rows = ViewModelProvider(sent.supportFragmentManager.findFragmentByTag("InquiryDetailFragment")!!)[InquiryDetailViewModel::class.java].inquiries
        // Two rows: the seeded inquiry and the one just sent.
        assertTrue(JobSession.waitFor { rows.value?.size == 2 })
        assertEquals("I will arrive after midnight.", rows.value!![0].content)
        // Item 1 picked earlier in the category sheet is stored as "Reserve accommodation".
        assertEquals("Reserve accommodation", rows.value!![0].category)
        // the new one waits for its reply; the answered one reads Replied
        val list = sent.supportFragmentManager.findFragmentByTag("InquiryDetailFragment")!!.requireView().findViewById<RecyclerView>(R.id.message_list)
        assertTrue(JobSession.waitFor { list.childCount == 2 })
        // Reads the status badge text of the row at adapter position i.
        fun badge(i: Int) = (list.findViewHolderForAdapterPosition(i) as InquiryAdapter.InquiryViewHolder).binding.rightView.tvBadge.text.toString()
        // Newest first: the new inquiry reads "waiting for reply" and the seeded one reads
        // "replied".
        assertEquals(listOf(app.getString(R.string.inquiry_waiting_for_reply), app.getString(R.string.inquiry_replied)), listOf(badge(0), badge(1)))
    }

    @Test
    fun signedOutInquiryIsSentWithAnEmail() {
        val form = signedOutFormWithCategory()
        // When signed out, titleInput takes the email address.
        form.binding.titleInput.setText("guest@example.com") // the email field
        form.binding.contentInput.setText("Do you have family rooms?")
        // an attached photo's preview keeps its size, so the submit button stays in reach
        form.binding.iconView.setImageBitmap(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888))
        form.binding.iconView.visibility = View.VISIBLE
        form.binding.loadingButton.tapOnScreen()
        // "we will respond to your email"; its OK closes the screen
        assertTrue(JobSession.waitFor { submittedDialog() != null })
        submittedDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button closes the screen in the signed-out flow.
        assertTrue(JobSession.waitFor { form.requireActivity().isFinishing })
    }

    @Test
    fun signedOutInquiryTheServerRefusesShowsTheErrorDialog() {
        val form = signedOutFormWithCategory()
        // An address without a domain ending is refused by the server and yields the error path.
        form.binding.titleInput.setText("guest@example") // no domain ending: the server refuses the address
        form.binding.contentInput.setText("Do you have family rooms?")
        form.binding.loadingButton.tapOnScreen()
        assertTrue(JobSession.waitFor { submittedDialog() != null })
        // The dialog's title must be the network error title, not a success one.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_network_error_title), submittedDialog()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The form stays open after a refusal.
        assertTrue(!form.requireActivity().isFinishing)
    }

    /** Signed out, the screen is the form alone; its category is picked. */
    private fun signedOutFormWithCategory(): UserInquiryFragment {
        // Signs out before the activity is built so the screen opens signed out; both result
        // callbacks are ignored.
        Amplify.Auth.signOut({}, {})
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(InquiryActivity::class.java, Intent(app, InquiryActivity::class.java)).setup().get()
        val form = activity.supportFragmentManager.findFragmentByTag("UserInquiryFragment") as UserInquiryFragment
        form.binding.secondCard.tapOnScreen()
        assertTrue(JobSession.waitFor { form.childFragmentManager.fragments.any { it is ListPickerBottomSheet } })
        // Item 3 of the category sheet is picked through its callback.
        form.childFragmentManager.fragments.filterIsInstance<ListPickerBottomSheet>().single().onItemSelected!!(3)
        return form
    }
}
