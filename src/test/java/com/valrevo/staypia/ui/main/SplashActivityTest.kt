package com.valrevo.staypia.ui.main

import android.app.Activity
import com.valrevo.staypia.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun backIsIgnoredAndTheEndOfTheVideoReturnsOk() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // the clip plays bare, without playback controls over it
        assertFalse(splash.binding.playerView.useController)
        splash.onBackPressed()
        assertFalse(splash.isFinishing)

        // The end of the video (and long buffering) sets isLoading.
        splash.viewModel.isLoading.value = true

        assertTrue(splash.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(splash).resultCode)
    }
}
