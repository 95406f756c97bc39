package com.valrevo.staypia.core.initializer

import android.content.Context
import androidx.startup.Initializer

@Suppress("unused")
class TimberInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Nothing to initialize
    }

    /**
     * No dependencies and create does nothing, so startup order does not matter.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
