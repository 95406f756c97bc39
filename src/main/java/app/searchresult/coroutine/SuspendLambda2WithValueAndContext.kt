/*
 * Combines the fixed-value call of SuspendLambda2WithValue with an explicit coroutine context
 * passed to the base class. The first resume invokes the block with value and this continuation,
 * the second returns the resumed value, and a third throws IllegalStateException.
 */
package app.searchresult.coroutine

import kotlin.coroutines.Continuation

import kotlin.coroutines.CoroutineContext

import app.coroutines.impl.CachedContinuation as ContinuationImpl

class SuspendLambda2WithValueAndContext(completion: Continuation<Any?>, context: CoroutineContext ,private val block: Function2<Any?,Continuation<Any?> , Any?> ,private val value: Any?)
    : ContinuationImpl(completion,context) {
    // 0: block not started, 1: block started and may have suspended, 2: completed
    private var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (state) {
            0 -> {
                state = 1
                // A failed first resume throws here, so the block is never invoked with value.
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
