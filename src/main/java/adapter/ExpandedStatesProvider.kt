/*
 * Gives view holders on-demand access to the finder adapter's shared, mutable expandedStates map.
 */
package adapter

import android.os.Parcelable

class ExpandedStatesProvider(val adapter: GarsatorMainFinderAdapter): ()-> MutableMap<Int,Parcelable?>{
    override fun invoke(): MutableMap<Int, Parcelable?> {
        return adapter.expandedStates
    }

}
