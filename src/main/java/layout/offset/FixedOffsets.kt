/*
 * Returns the start and end values given at construction, ignoring the grid and condition state
 * passed to every call.
 */
package layout.offset

import app.grid.ConditionState
import app.grid.Grid

class FixedOffsets(private val start: Int, private val end: Int) : Offsets {

    override fun getStart(grid: Grid, state: ConditionState): Int {
        return this.start;
    }

    override fun getEnd(grid: Grid, state: ConditionState): Int {
        return this.end;
    }

}
