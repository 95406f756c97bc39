/*
 * Chooses how a suspend block is started for a completion continuation. The two invoke overloads,
 * one for a plain block and one for a block with a receiver, share the same four branches: a
 * cancellable start, an intercepted start resumed once, an immediate run on the caller's thread,
 * or no start. In every branch except LAZY, the block's result or failure ends up at the
 * completion. LAZY touches neither the block nor the completion.
 */
package app.coroutines

import app.coroutines.internal.restoreThreadContext
import app.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

enum class CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;
    val isLazy: Boolean get() = this === LAZY
    public operator fun <T> invoke(block: suspend () -> T, completion: Continuation<T>) {
        when (this) {
            DEFAULT -> block.startCoroutineCancellable(completion)
            // Creates the coroutine without interception, then wraps it with the context's
            // interceptor, so the first resume goes through it.
            ATOMIC -> block.createCoroutineUnintercepted(completion).intercepted().resume(Unit)
            UNDISPATCHED -> {
                // Runs the block at once in the caller's thread, within the completion's context
                val value = try {
                    val context = completion.context
                    // Thread-context elements are installed for the run. The finally block
                    // restores them, even when the block throws.
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(completion)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A failure thrown before the first suspension goes to the completion, not to
                    // the caller. The return stops a second resume.
                    completion.resumeWithException(e)
                    return
                }
                // COROUTINE_SUSPENDED means the block resumes the completion itself later. Any
                // other value is the finished result: a block that returns 5 without suspending
                // resumes the completion with 5 here.
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    completion.resume(value as T)
                }
            }
            // Neither the block nor the completion is kept, so this call has no effect.
            LAZY -> Unit // will start lazily
        }
    }

    /**
     * Same branches as the overload above, with the receiver passed as the block's this.
     */
    public operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        when (this) {
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            ATOMIC -> block.createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
            UNDISPATCHED -> {
                // Runs the block at once in the caller's thread, within the completion's context
                val value = try {
                    val context = completion.context
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    completion.resumeWithException(e)
                    return
                }
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    completion.resume(value as T)
                }
            }
            LAZY -> Unit // will start lazily
        }
    }
}
