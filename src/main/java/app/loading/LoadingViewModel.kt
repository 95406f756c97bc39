/*
 * View model holding one observable loading flag, which starts as false.
 */
package app.loading

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel

class LoadingViewModel : BaseViewModel() {

    @JvmField
    val isLoading = MutableLiveData<Boolean>(false)

}
