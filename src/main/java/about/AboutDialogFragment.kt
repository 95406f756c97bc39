/*
 * Shows a full-size dialog whose pager steps through the image list of the chosen AboutType.
 * Tapping the root view dismisses it, and so does a page's close control, which reaches dismiss
 * through the callback given to ContentAdapter.
 */
package about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.databinding.ViewPagerBinding
import com.valrevo.staypia.R
import ui.base.BaseDialogFragment

class AboutDialogFragment : BaseDialogFragment<ViewPagerBinding>(R.layout.fragment_about_dialog) {

	companion object {}

	enum class AboutType(val imageList: List<Int>) {
		GARSATOR_MAIN(
			listOf(
				R.drawable.garsator_main_about_01,
				R.drawable.garsator_main_about_02,
				R.drawable.garsator_main_about_03,
			)
		)
	}

	/**
	 * Must be set before the dialog's view is created, because onViewCreated reads its image list.
	 * As a plain field it is not restored if the system recreates the fragment.
	 */
	lateinit var type : AboutType

	@SuppressLint("ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val viewPager = binding.pager

		val adapter = ContentAdapter {
			dismiss()
		}.also {
			it.submitItems(type.imageList)
		}

		viewPager.adapter = adapter

		binding.root.setOnClickListener {
			dismiss()
		}
	}

	override fun getTheme(): Int = R.style.Theme_Staypia_AlertDialog_FullSize
}
