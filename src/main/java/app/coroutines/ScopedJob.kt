package app.coroutines

open class ScopedJob(parent: Job?) : JobSupport(active = true), CompletableJob {
    init { initParentJob(parent) }

    /**
     * Computed once at construction. It is true when any ancestor linked through a ChildHandleNode
     * handles exceptions, and false without a parent.
     */
    final override val handlesException: Boolean = (parentHandle as? ChildHandleNode)?.godKnows() ?: false

    final override val onCancelComplete: Boolean get() = true

    // Walks up the chain of parent jobs and tells whether any of them handles exceptions
    private tailrec fun ChildHandleNode.godKnows(): Boolean {
        val parentJob = job
        if (parentJob.handlesException) return true
        val parentHandle = parentJob.parentHandle as? ChildHandleNode ?: return false
        return parentHandle.godKnows()
    }
}
