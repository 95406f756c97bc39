package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.analytics.ViewUtils

/**
 * The binding is valid only between onCreateView() and onDestroyView(). It throws otherwise.
 */
abstract class BaseBottomSheetFragment<T : ViewDataBinding>(private val layoutResId : Int) : BottomSheetDialogFragment() {

    private var binding : T? = null

    fun getBinding(): T {
        return binding ?: throw IllegalStateException("BottomSheetDialogFragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")
    }

    /**
     * Final, so every subclass inflates its layout through this path.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ViewUtils.inflateFragmentBinding(this, layoutResId, inflater, container)
        return getBinding().root
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        // The binding is released with the view, so it does not outlive it.
        binding?.unbind()
        binding = null
    }
}
