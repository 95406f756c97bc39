/*
 * DialogFragment base that inflates its layout binding through ViewUtils in onCreateView and
 * releases it in onDestroyView. onCreateView is final, but onDestroyView can be overridden.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.analytics.ViewUtils

/**
 * The binding is valid only between onCreateView() and onDestroyView(). The binding getter throws
 * outside that window.
 */
abstract class BaseDialogFragment<T : ViewDataBinding>(private val layoutResId : Int) : DialogFragment() {

    private var _binding: T? = null

    val binding: T get() {
        return _binding ?: throw IllegalStateException("DialogFragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewUtils.inflateFragmentBinding(this, layoutResId, inflater, container)
        return binding.root
    }

    /**
     * An override must call super, or the binding stays set after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        _binding?.unbind()
        // Nulling the binding makes later access through binding throw instead of reaching a dead
        // view.
        _binding = null
    }
}
