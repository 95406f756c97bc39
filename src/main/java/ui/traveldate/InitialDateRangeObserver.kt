/*
 * Routes each date-range emission to one of two callbacks: the first goes to onFirstRange, and
 * every later one goes to onRangeChanged.
 */
package ui.traveldate

import androidx.lifecycle.Observer
import java.time.LocalDate

internal class InitialDateRangeObserver(
    private val onFirstRange: (Pair<LocalDate?, LocalDate?>) -> Unit,
    private val onRangeChanged: (Pair<LocalDate?, LocalDate?>) -> Unit
) : Observer<Pair<LocalDate?, LocalDate?>> {
    /**
     * Cleared on the first emission and never set again.
     */
    private var isFirstEmission = true

    override fun onChanged(dateRange: Pair<LocalDate?, LocalDate?>) {
        dateRange?.let {
            if (isFirstEmission) {
                isFirstEmission = false
                onFirstRange(it)
            } else {
                onRangeChanged(it)
            }
        }
    }
}
