/*
 * Exposes the given activity as a no-argument function that always returns it.
 */
package app.finder

import com.valrevo.staypia.ui.finder.FenmeFenActivity

class ActivityProvider(private val activity: FenmeFenActivity) : () -> FenmeFenActivity {
    
    override fun invoke(): FenmeFenActivity {
        return activity
    }
}
