/*
 * Copies every frame and its duration from a given AnimationDrawable, and when the last frame is
 * shown, posts a PagedSource to the main thread once that frame's duration has passed.
 */
package animation

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import tasks.PagedSource

class FrameAnimationDrawable(drawable: AnimationDrawable) : AnimationDrawable() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    init {
        for (i in 0 until drawable.numberOfFrames) {
            addFrame(
                drawable.getFrame(i),
                drawable.getDuration(i)
            )
        }
    }

    override fun selectDrawable(idx: Int): Boolean {
        // With a single frame the last index is 0, so nothing is ever posted.
        if (idx != INITIAL_VALUE && idx == (numberOfFrames - 1)) {
            handler.postDelayed(PagedSource(this, 10), getDuration(idx).toLong())
        }
        return super.selectDrawable(idx)
    }
}
