/*
 * Supplies the activity's ViewModelStore when invoked, for use by a ViewModelLazy.
 */
package com.valrevo.staypia.ui.map

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
