/*
 * Opens the currency screen from its settings row and waits for the stored USD. It then checks the
 * check mark and the full list, picks KRW and confirms the dialog. The screen must then close with
 * KRW saved in the app preferences. The backend starts once for the class because screens on the
 * way call it.
 */
package com.valrevo.staypia.ui.account.currency

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.locale.CurrencyPrefs
import app.model.CurrencyCode
import backend.BackendServer
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.ui.JobSession
import com.valrevo.staypia.ui.settings.SettingsActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CurrencyJobTest {

    companion object {
        private lateinit var server: BackendServer

        // the screens before it call the backend
        @JvmStatic @BeforeClass fun startServer() { server = JobSession.startBackend("t7-currency@example.com") }

        @JvmStatic @AfterClass fun stopServer() = server.stop()
    }

    @Test
    fun choosingWonAsksFirstThenSavesItAndCloses() {
        val app = RuntimeEnvironment.getApplication() as StaypiaApp
        // settings row 4 starts it
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.currencyRow.performClick()
        val activity = Robolectric.buildActivity(CurrencyActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The stored currency arrives asynchronously; USD is what the view model holds before any
        // choice in this run.
        assertTrue(JobSession.waitFor { activity.viewModel.selectedCurrency.value == CurrencyCode.USD })

        val list = activity.binding.recyclerView
        // the saved currency's row carries the check mark
        val usd = CurrencyCode.values().indexOf(CurrencyCode.USD)
        list.scrollToPosition(usd)
        // Child 2 of the row is its check-mark ImageView, and a drawable on it means the row is
        // marked. The row may not exist until the list scrolls and lays out, hence the null-safe
        // casts inside the wait.
        assertTrue(JobSession.waitFor { ((list.findViewHolderForAdapterPosition(usd)?.itemView as? ViewGroup)?.getChildAt(2) as? ImageView)?.drawable != null })
        val krw = CurrencyCode.values().indexOf(CurrencyCode.KRW)
        assertEquals(CurrencyCode.values().size, list.adapter!!.itemCount)
        list.scrollToPosition(krw)
        assertTrue(JobSession.waitFor { list.findViewHolderForAdapterPosition(krw) != null })
        // Tapping a row opens a confirmation dialog instead of saving at once; only its positive
        // button saves.
        list.findViewHolderForAdapterPosition(krw)!!.itemView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(JobSession.waitFor { activity.isFinishing })
        // The choice is saved as the enum's name under CurrencyPrefs.currencyPrefKey.
        assertEquals("KRW", app.preferences.getString(CurrencyPrefs.currencyPrefKey, null))
    }
}
