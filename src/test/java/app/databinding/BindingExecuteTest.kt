/*
 * Checks under Robolectric that hand-built binding objects move their variables into the inflated
 * views when executePendingBindings is called. Each test inflates a layout with no parent and
 * wraps the root in a binding whose first argument is null. It then sets variables, flushes them
 * and reads the resulting text or drawable back from the views.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import app.model.IxdeVoResult
import com.valrevo.staypia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingExecuteTest {

    /**
     * Inflates detached, with a null parent and no attach, so each binding gets a bare root view.
     */
    private fun inflate(layout: Int): View =
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null, false)

    @Test
    fun messageTextReachesItsView() {
        val root = inflate(R.layout.view_common_empty2)
        // Building the binding is expected to store it on the root under R.id.dataBinding, which
        // the last assertion checks by identity.
        val binding = ExclamationMessageBinding(null, root)

        binding.setText("No hotels match")
        binding.executePendingBindings()

        assertEquals("No hotels match", binding.textView.text.toString())
        // Once the flush has run, the binding is expected to report nothing pending.
        assertFalse(binding.hasPendingBindings())
        assertSame(binding, root.getTag(R.id.dataBinding))
    }

    @Test
    fun checkedLabelShowsTheCheckAndUncheckingClearsIt() {
        val binding = CheckableLabelBinding(null, inflate(R.layout.viewholder_currency))

        binding.setTitle("KRW")
        binding.setSubtitle("South Korean won")
        binding.setSelected(true)
        binding.executePendingBindings()

        assertEquals("KRW", binding.titleText.text.toString())
        assertEquals("South Korean won", binding.subtitleText.text.toString())
        // A true selection is expected to put a drawable on the icon, and false clears it to null,
        // so the icon's drawable marks the checked state.
        assertNotNull(binding.icon.drawable)

        binding.setSelected(false)
        binding.executePendingBindings()
        assertNull(binding.icon.drawable)
    }

    @Test
    fun nullSelectionCountsAsUnchecked() {
        val binding = CheckableLabelBinding(null, inflate(R.layout.viewholder_currency))

        // Null is expected to act like false and leave the icon without a drawable.
        binding.setSelected(null)
        binding.executePendingBindings()

        assertNull(binding.icon.drawable)
    }

    @Test
    fun inquiryHeaderTextFollowsTheReselectFlag() {
        val binding = ViewholderSyleTorHeaderBinding(null, inflate(R.layout.viewholder_inquiry_reservation_header))
        val context = RuntimeEnvironment.getApplication()

        // With the flag never set, the header shows the select text; setting it to true switches
        // it to the reselect text.
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.inquiry_reservation_header_select), binding.textView.text.toString())

        binding.setFlag(true)
        binding.executePendingBindings()
        assertEquals(context.getString(R.string.inquiry_reservation_header_reselect), binding.textView.text.toString())
    }

    @Test
    fun aBucketListCityWithNoDataEntryBindsWithoutTitle() {
        val binding = BucketListCityBinding(null, inflate(R.layout.viewholder_bucket_list_city))

        // Every string after the first is empty and the list is empty; the title view is expected
        // to end up as the empty string without the bind throwing.
        binding.setPlayerModel(IxdeVoResult("city", "", "", "", "", "", "", "", "", "", emptyList()))
        binding.executePendingBindings()

        assertEquals("", binding.titleText.text.toString())
    }
}
