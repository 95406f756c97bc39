package resetpassword

import androidx.databinding.ViewDataBinding
import com.valrevo.staypia.R
import ui.base.BaseFragment

/** Base of the find-password reset page: a binding fragment over fragment_reset_password. */
abstract class BaseResetPasswordFragment<T : ViewDataBinding> : BaseFragment<T>(R.layout.fragment_reset_password)
