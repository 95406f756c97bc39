package com.valrevo.staypia.core.initializer

import android.content.Context
import p1.b_2

@Suppress("unused")
class TimberInitializer : b_2<Unit> {
    override fun b(context: Context) {
        // Nothing to initialize
    }

    /**
     * No dependencies and b does nothing, so startup order does not matter.
     */
    override fun a(): List<Class<out b_2<*>>> {
        return emptyList()
    }
}
