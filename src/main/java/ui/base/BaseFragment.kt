/*
 * Fragment base that inflates its layout binding through ViewUtils and, when the fragment is
 * attached to an activity, hides the keyboard on touches outside inputs. The binding lives from
 * onCreateView to onDestroyView, and the getter throws outside that window.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.misc.KeyboardUtils
import app.analytics.ViewUtils

abstract class BaseFragment<T : ViewDataBinding>(private val layoutResId : Int) : Fragment() {

    private var _binding: T? = null

    val binding: T get() {
        return _binding ?: throw IllegalStateException("Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewUtils.inflateFragmentBinding(this, layoutResId, inflater, container)

        // With no activity, keyboard handling is skipped but the view is still returned.
        activity?.also {
            val view = binding.root
            KeyboardUtils.setupHideKeyboardOnTouch(it, view)
        }

        return binding.root
    }

    /**
     * Open, so an override must call super or the binding is never released.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        _binding?.unbind()
        _binding = null
    }
}
