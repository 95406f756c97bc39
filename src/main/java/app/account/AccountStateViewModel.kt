/*
 * Holds one observable enabled flag, which starts out true.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel

class AccountStateViewModel : BaseViewModel() {

    val enabled = MutableLiveData(true)

}
