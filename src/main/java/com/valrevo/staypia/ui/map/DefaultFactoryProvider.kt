/*
 * Supplies the activity's default ViewModel factory when invoked, for use by a ViewModelLazy.
 */
package com.valrevo.staypia.ui.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
