package adapter

/**
 * Returns the adapter's own map on each call, never a copy.
 */
class ExpandedStatesProvider(val adapter: GarsatorMainFinderAdapter): ()-> MutableMap<Any,Any>{
    override fun invoke(): MutableMap<Any, Any> {
        return adapter.expandedStates
    }

}
