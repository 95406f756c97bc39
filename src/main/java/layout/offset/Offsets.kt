/*
 * Defines how a start and end offset come from a Grid and ConditionState.
 */
package layout.offset

import app.grid.ConditionState
import app.grid.Grid

interface Offsets {

    fun getStart(grid: Grid, state: ConditionState): Int

    fun getEnd(grid: Grid, state: ConditionState): Int
}
