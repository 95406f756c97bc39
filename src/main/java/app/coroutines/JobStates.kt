package app.coroutines

/**
 * Markers of a job's state while it completes.
 */
object JobStates {
    /** The job has a result but still waits for its children. */
    @JvmField
    val PENDING = Any()

    /** An incomplete state wraps the value; a final state is the value itself. */
    @JvmStatic
    fun unwrap(state: Any?): Any? = (state as? Incomplete)?.state ?: state

    class Incomplete(@JvmField val state: Any?)
}
