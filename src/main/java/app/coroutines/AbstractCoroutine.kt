/*
 * Links a coroutine body to a job: the class is both the continuation that gets the body's result
 * and the job that tracks it. resumeWith turns that result into a job state. When the job
 * completes, onCompletionInternal routes a failure to onCancelled and a value to resumeWithValue.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : JobSupport(active), Continuation<T>, CoroutineScope {
    /**
     * Runs only when asked, and links this job to the Job found in the parent context.
     */
    init { if (initParentJob) initParentJob(parentContext[Job]) }

    @Suppress("LeakingThis")
    final override val context: CoroutineContext = parentContext + this
    final override val coroutineContext: CoroutineContext get() = context

    override val isActive: Boolean get() = super.isActive

    final override fun resumeWith(result: Result<T>) {
        makeCompletingOnce(result.toState()).let {
            // Children are still running, so completion finishes later and afterResume is skipped
            // here.
            if (it === COMPLETING_WAITING_CHILDREN) return
            afterResume(it)
        }
    }

    open fun afterResume(state: Any?) = afterCompletion(state)
    open fun resumeWithValue(value : T){}

    final override fun onCompletionInternal(state: Any?) {
        if (state is CompletedExceptionally) {
            onCancelled(state.cause, state.handled)
        } else {
            @Suppress("UNCHECKED_CAST")
            resumeWithValue(state as T)
        }
    }

    open fun onCancelled(cause: Throwable,  handled: Boolean){}


    final override fun cancellationExceptionMessage(): String = "${this::class.java.simpleName} was cancelled"
    final override fun nameString(): String = super.nameString()
    final override fun handleOnCompletionException(exception: Throwable) {
        context.handleCoroutineException(exception)
    }
}
