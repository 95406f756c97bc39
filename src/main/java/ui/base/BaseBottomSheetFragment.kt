/*
 * Bottom-sheet base that inflates its layout through ViewUtils in onCreateView and keeps the
 * binding only until onDestroyView. The binding getter throws outside that window. Both callbacks
 * are final, so subclasses cannot change how the binding is created or released.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.analytics.ViewUtils

abstract class BaseBottomSheetFragment<T : ViewDataBinding>(private val layoutResId : Int) : BottomSheetDialogFragment() {

    private var _binding: T? = null

    val binding: T get() {
        return _binding ?: throw IllegalStateException("BottomSheetDialogFragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewUtils.inflateFragmentBinding(this, layoutResId, inflater, container)
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        // Unbound after super.onDestroyView(), so the view is already torn down before the binding
        // is released and nulled.
        _binding?.unbind()
        _binding = null
    }
}
