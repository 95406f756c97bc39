package com.valrevo.staypia.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.SignIn
import backend.BackendServer
import com.amazonaws.mobile.client.AWSMobileClient
import io.reactivex.rxjava3.core.Observable
import org.robolectric.Shadows.shadowOf

/** Backend and user set-up shared by the signed-in job tests. */
object JobSession {
    const val PASSWORD = "Passw0rd!"

    /** The seed's account (u-1001 of stubs/backend/seed.json) that holds bookings and an answered inquiry; its password is [PASSWORD]. */
    const val SEED_EMAIL = "alice@example.com"

    /**
     * Opens [email]'s account in the user pool (the seed's own account is there already), and hands back the run's
     * backend (backend.TestRunBackend starts it, with the pool).
     */
    fun startBackend(email: String): BackendServer {
        if (email != SEED_EMAIL) AWSMobileClient.getInstance().signUp(email, PASSWORD, mapOf("email" to email))
        return BackendServer.start(0)
    }

    /** Signs in through the app's own auth operation. */
    fun signIn(email: String) {
        Observable.create(SignIn(email, PASSWORD)).blockingFirst()
    }

    /** Runs the main looper until [done] holds or about 5 s have passed. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

    /** Runs the main looper until [value] gives a value or about 5 s have passed; then it must have one. */
    fun <T> waitForValue(value: () -> T?): T {
        repeat(100) {
            value()?.let { return it }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return value()!!
    }
}

/** Lays a list out at phone width so its view holders exist. */
fun RecyclerView.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
}

/** Taps the centre of this view through its window, so whatever lies on top of it takes the touch. */
fun View.tapInWindow() {
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    val time = android.os.SystemClock.uptimeMillis()
    rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** Whether this view shows with its centre inside the window and inside every parent's bounds, where a finger can reach it. */
fun View.isOnScreen(): Boolean {
    val at = IntArray(2).also { getLocationOnScreen(it) }
    val visible = android.graphics.Rect()
    return isShown && getGlobalVisibleRect(visible) && visible.contains(at[0] + width / 2, at[1] + height / 2)
}

/** Checks that this view is on screen, then taps its centre through the window (whatever lies on top takes the touch). */
fun View.tapOnScreen() {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) // a frame: the window lays out what changed
    org.junit.Assert.assertTrue("$this is off screen", isOnScreen())
    tapInWindow()
}
