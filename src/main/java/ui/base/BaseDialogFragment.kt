package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.analytics.ViewUtils

/**
 * The binding is valid only between onCreateView() and onDestroyView(). getBinding() throws
 * outside that window.
 */
abstract class BaseDialogFragment<T : ViewDataBinding>(private val layoutResId : Int) : DialogFragment() {

    private var binding : T? = null

    fun getBinding(): T {
        return binding ?: throw IllegalStateException("DialogFragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewUtils.inflateFragmentBinding(this, layoutResId, inflater, container)
        return getBinding().root
    }

    /**
     * Overrides must call super so that the binding is released.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding?.unbind()
        binding = null
    }
}
