/*
 * Starts a two-argument function on the first resume, passing it a value fixed at construction and
 * this object as the continuation. The second resume returns the resumed value, and any later
 * resume throws IllegalStateException.
 */
package app.searchresult.coroutine

import kotlin.coroutines.Continuation

import app.coroutines.impl.CoroutineImpl as RestrictedContinuationImpl

class SuspendLambda2WithValue(completion: Continuation<Any?>, private val block: Function2<Any?,Continuation<Any?> , Any?> ,private val value: Any?)
    : RestrictedContinuationImpl(completion) {
    // 0: block not started, 1: block started and may have suspended, 2: completed
    private var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                // A failed first resume throws here, so the block is never invoked.
                result.getOrThrow()
                return block.invoke(value,this)
            }
            1 -> {
                state = 2
                return result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
