/*
 * Bottom-sheet dialog that shows a Promotion. Launcher.show sets promotion on a new instance
 * before showing it, and onViewCreated opens the sheet fully expanded and binds the fragment
 * itself as the layout's item.
 */
package bottomsheet

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valrevo.staypia.R
import app.databinding.ActionItemBindingBase
import app.model.Promotion
import android.preference.PreferenceManager
import ui.base.BaseBottomSheetFragment

class PromotionBottomSheetFragment : BaseBottomSheetFragment<ActionItemBindingBase>(R.layout.fragment_promotion_bottom_sheet_dialog) {
    override fun getTheme(): Int {
        return R.style.Widget_Staypia_BottomSheetDialog
    }

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned only by Launcher.show; as a plain field it is not restored when the system
     * recreates the fragment, and it then stays null.
     */
    @JvmField
    var promotion: Promotion? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app's default preferences, the same file the app component provides.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val bottomSheet = this.dialog?.findViewById<View>(R.id.design_bottom_sheet)
        // The !! assumes the dialog is showing and contains the Material design_bottom_sheet
        // container; otherwise this throws.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setHideable(true)
        // With skipCollapsed set, dragging down hides the sheet in one step instead of stopping at
        // a collapsed height.
        behavior.skipCollapsed = true
        behavior.setFitToContents(true)

        binding.let {

            it.setLifecycleOwner(this)
            it.setItem(this)

        }
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager, promotion: Promotion) {
            val fm = PromotionBottomSheetFragment()
            fm.promotion = promotion
            fm.show(fragmentManager, null)
        }
    }
}
