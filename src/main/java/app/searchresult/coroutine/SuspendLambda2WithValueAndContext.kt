package app.searchresult.coroutine

import app.main.v_2

import pi.d_2

import pi.f_2

import ri.c_2

import wi.p_2

class SuspendLambda2WithValueAndContext(completion: d_2<Any?>, context: f_2 ,private val block: p_2<Any?,d_2<Any?> , Any?> ,private val value: Any?)
    : c_2(completion,context) {
    // 0: block not started, 1: block started and may have suspended, 2: completed
    private var state = 0
    /**
     * State 0 calls block with value and this object as its continuation. State 1 returns the
     * value it is resumed with. Any further call throws.
     */
    override fun r(result: Any?): Any? {
        when (state) {
            0 -> {
                state = 1
                v_2.L(result)
                return block.i(value,this)
            }
            1 -> {
                state = 2
                v_2.L(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed".toString())
        }
    }
}
