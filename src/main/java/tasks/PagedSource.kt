package tasks

import android.graphics.drawable.AnimationDrawable

/**
 * Posted task whose kind picks what it does with target. Kind 10: the frame animation has shown
 * its last frame, so it is stopped and stays on that frame until started again.
 */
class PagedSource(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            10 -> (target as AnimationDrawable).stop()
        }
    }
}
