package app.coroutines.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation made of a suspend block: resuming it runs invokeSuspend, and when that completes
 * the result goes on to the completion. Chains of such continuations are resumed in a loop, not by
 * recursion. Without a context of its own it runs only in EmptyCoroutineContext. A compiled
 * suspend lambda builds its own continuation for a completion through create.
 */
abstract class CoroutineImpl(val completion: Continuation<Any?>?) : Continuation<Any?> {
    init {
        completion?.let {
            require(this is CachedContinuation || it.context === EmptyCoroutineContext) {
                "Coroutines with restricted suspension must have EmptyCoroutineContext"
            }
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        while (true) {
            val completion = current.completion!!
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (exception: Throwable) {
                Result.failure(exception)
            }
            if (completion is CoroutineImpl) {
                current = completion
                param = outcome
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }

    open fun create(completion: Continuation<Any?>): Continuation<Any?> {
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
    }

    open fun createWithValue(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }
}
