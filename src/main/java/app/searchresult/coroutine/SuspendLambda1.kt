package app.searchresult.coroutine

import app.main.v_2

import pi.d_2

import ri.g_2

import wi.l_2

class SuspendLambda1(completion: d_2<Any?>, private val block: l_2<d_2<Any?>, Any?>)
    : g_2(completion) {
    // 0: block not started, 1: block started and may have suspended, 2: completed
    private var state = 0
    /**
     * State 0 runs block with this object as its continuation. State 1 returns the value it is
     * resumed with. Any later call throws.
     */
    override fun r(result: Any?): Any? {
        when (state) {
            0 -> {
                state = 1
                v_2.L(result)
                return block(this)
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
