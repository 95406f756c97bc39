/*
 * Stops a frame animation on the holder, picked by mode: thirdIcon for 0 and secondIcon otherwise.
 * The cast throws if that drawable is not an AnimationDrawable.
 */
package mf

import android.graphics.drawable.AnimationDrawable
import com.valrevo.staypia.ui.main.keytalks.viewholder.GarsatorMainLiveAIListViewHolder

class GarsatorLiveAIStopRunnable(
    private val holder: GarsatorMainLiveAIListViewHolder,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // 0 stops the first icon, anything else the second
            0 -> {
                (holder.binding.thirdIcon.drawable as AnimationDrawable).stop()
            }

            else -> {
                (holder.binding.secondIcon.drawable as AnimationDrawable).stop()
            }
        }
    }
}
