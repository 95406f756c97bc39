package app.coroutines

abstract class JobNode : ListNode(), DisposableHandle, Incomplete {
    lateinit var job: JobSupport

    /**
     * A lone handler stands for the job's whole incomplete state: always active, with no list.
     */
    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null

    // Takes this node out of the job's state: an empty active state replaces it when it is the only handler
    final override fun dispose() {
        val job = job
        while (true) {
            val state = job.state
            if (state !is JobNode) {
                // Once the state holds a list, the node takes itself out of that list instead.
                if (state is Incomplete && state.list != null) remove()
                return
            }
            if (state !== this) return
            // On a failed swap the state changed underneath, so the loop reads it again.
            if (JobSupport.stateUpdater.compareAndSet(job, state, EMPTY_ACTIVE)) return
        }
    }

    final override fun toString(): String = "${this::class.java.simpleName}@${CoroutineDefaults.hexAddress(this)}[job@${CoroutineDefaults.hexAddress(job)}]"
}
