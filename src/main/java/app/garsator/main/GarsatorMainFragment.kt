package app.garsator.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import app.company.CompanyAdapter
import app.databinding.GarsatorMainBinding
import adapter.GarsatorHeaderAdapter
import adapter.GarsatorLiveAiListAdapter
import adapter.GarsatorMainFinderAdapter
import mf.GarsatorLiveAIStartRunnable
import mf.GarsatorLiveAIStopRunnable
import app.model.Garsator
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import about.AboutDialogFragment
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.common.webview.bucket_list_profile.WebBucketListProfileActivity
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainTutorialViewModel
import com.valrevo.staypia.ui.main.keytalks.GarsatorMainViewModel
import com.valrevo.staypia.ui.main.keytalks.viewholder.GarsatorMainLiveAIListViewHolder

/**
 * 키워드톡 메인 화면
 */
class GarsatorMainFragment : GarsatorBaseFragment<GarsatorMainBinding>() {

	companion object {
	}

	val viewModel by viewModels<GarsatorMainViewModel>()
	/**
	 * Activity-scoped, so tutorial progress is shared beyond this fragment. viewModel is scoped to
	 * this fragment only.
	 */
	val tutorialViewModel by activityViewModels<GarsatorMainTutorialViewModel>()

	/**
	 * 결과 화면으로 이동한다.
	 */
	private fun openResult(recommends: List<Garsator>) {
		ZaldeLorActivity.start(requireContext(), recommends)
	}

	/**
	 * The search chip takes no second tap until the finder has opened; endSearch, posted 300 ms after
	 * the tap, takes taps again.
	 */
	fun prepareSearch() {
		binding.browseWindow.isEnabled = false
		// The chip is what the last coach mark (Reset, discover your taste) points at: tapping it
		// takes the tutorial's last step, which records it as complete.
		if (tutorialViewModel.animationState.value is RankingAnimationState.Reset) tutorialViewModel.next()
	}

	fun endSearch() {
		binding.browseWindow.isEnabled = true
	}

	/**
	 * Only acts when the live AI holder is laid out at position 1. If it is scrolled off screen
	 * the lookup returns null and nothing happens.
	 */
	fun startVisibleAnimations() {
		if (binding.resultList.adapter is ConcatAdapter) {
			(binding.resultList.adapter as ConcatAdapter).adapters.forEach {
				if (it is GarsatorLiveAiListAdapter) {
					// LiveAI는 1번째 index에 위치하고 있으므로
					val vh = binding.resultList.findViewHolderForAdapterPosition(1)
					if (vh != null) {
						when (vh) {
							is GarsatorMainLiveAIListViewHolder -> {
								vh.refreshLayout()
								// The rows' flip set is built once per row (refreshLayout restarts it later);
								// the keytalk icon's frames start again, as stopVisibleAnimations stops them.
								if (vh.animatorSet == null) vh.binding.recyclerView.post(GarsatorLiveAIStartRunnable(vh, 0))
								vh.binding.secondIcon.post(GarsatorLiveAIStartRunnable(vh, 1))
							}
						}
					}
				}
			}
		}
	}

	fun stopVisibleAnimations() {
		if (binding.resultList.adapter is ConcatAdapter) {
			(binding.resultList.adapter as ConcatAdapter).adapters.forEach {
				if (it is GarsatorLiveAiListAdapter) {
					// LiveAI는 1번째 index에 위치하고 있으므로
					val vh = binding.resultList.findViewHolderForLayoutPosition(1)
					if (vh != null) {
						when (vh) {
							is GarsatorMainLiveAIListViewHolder -> {
								// Posting runs each stop after any pending layout of that row. The
								// top and middle rows use GarsatorLiveAIStopRunnable, while the
								// bottom row only clears its animation.
								vh.binding.thirdIcon.post(GarsatorLiveAIStopRunnable(vh, 0))
								vh.binding.secondIcon.post(GarsatorLiveAIStopRunnable(vh, 1))
								vh.binding.firstIcon.post { vh.binding.firstIcon.clearAnimation() }
							}
						}
					}
				}
			}
		}
	}

	override fun onDestroyView() {
		// Detached while binding is still reachable, before super tears the view down.
		binding.resultList.adapter = null
		super.onDestroyView()
	}

	/**
	 * Show and hide transactions do not trigger onPause or onResume, so animations and the screen
	 * view are handled here too.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (hidden) {
			stopVisibleAnimations()
		} else if (hidden.not()) {
			MyScreenTracker.FenmeFen.screen_view_garsator()
			startVisibleAnimations()
		}
	}

	override fun onPause() {
		stopVisibleAnimations()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		// isVisible is false while hidden, so a hidden fragment that resumes neither logs a screen
		// view nor animates. onHiddenChanged covers that when it is shown.
		if (isVisible) {
			MyScreenTracker.FenmeFen.screen_view_garsator()
			startVisibleAnimations()
		}
	}

	/**
	 * The root consumes every touch without calling performClick.
	 */
	@SuppressLint("ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.lifecycleOwner = viewLifecycleOwner
		binding.presenter = this
		binding.viewModel = viewModel

		// 화면 뒤로 터치가 전달되지 않도록 소비한다
		binding.root.setOnTouchListener { _, _ -> true }

		binding.resultList.apply {
			addItemDecoration(GarsatorItemDecoration())
			addOnItemTouchListener(ScrollDirectionListener())
			// Adapter order fixes the positions. The live AI list sits at position 1 only while
			// the header contributes exactly one item, and start/stop animations rely on that.
			adapter = ConcatAdapter(
				GarsatorHeaderAdapter(),
				GarsatorLiveAiListAdapter(onItemClick = { position, garsator ->
					MyTracker.Keytalks.click_main_live_ai_garsator(position, garsator)
					MyTrackerAdjust.Keytalks.aj_garsator_click(garsator.resolveName(), MyTrackerAdjust.Path.AI_LIVE)
					openResult(listOf(garsator.copy(select = true)))
				}, {
					FenmeFenActivity.start(requireContext(), FenmeFenActivity.FinderType.Default)
				}, {
					MyTracker.Keytalks.click_main_ai_garsator_about()
					AboutDialogFragment().apply {
						this.type = AboutDialogFragment.AboutType.GARSATOR_MAIN
					}.show(childFragmentManager, null)
				}),
				GarsatorMainFinderAdapter(onItemClick = { position, garsator, title ->
					MyTracker.Keytalks.click_main_finder_garsator(position / 3, garsator, title)
					MyTrackerAdjust.Keytalks.aj_garsator_click(garsator.resolveName(), MyTrackerAdjust.Path.GARSATOR_MODULE)
					openResult(listOf(garsator.copy(select = true)))
				}, { item, rankingIndex, category, keyword ->
					WebBucketListProfileActivity.start(requireContext(), item.webUrl)
					MyTracker.Keytalks.click_main_finder_city(category, item.id, keyword, item.title, item.countryName, rankingIndex)
					MyTrackerAdjust.BucketList.aj_contents_view(item.id, item.countryCode ?: "", item.title, MyTrackerAdjust.Path.GARSATOR_MODULE)
				}, {
					MyTracker.Keytalks.click_main_finder_more(it.second)
					openResult(listOf(it.first.copy(select = true)))
				}),
				CompanyAdapter(),
			)
		}
		// Starting shows the spinner, and Done and Next hide it. Any other state leaves it as it
		// is.
		viewModel.mainState.observe(viewLifecycleOwner) { state ->
			when (state) {
				is GarsatorMainState.Starting -> {
					binding.loading.show()
				}

				is GarsatorMainState.Done -> {
					binding.loading.hide()
				}

				is GarsatorMainState.Next -> {
					binding.loading.hide()
				}

				else -> {}
			}
		}
		// The live AI row shows the ranking of garsator_main; its first keytalk starts the ranking
		// tutorial until that is complete.
		viewModel.rankings.observe(viewLifecycleOwner, LiveDataObserver(this, 11))
		// While garsator_main loads, the unfinished ranking tutorial dims the tab (Pending).
		viewModel.loading.observe(viewLifecycleOwner, ObserverDispatcher(this, 12))
		// The finder modules go to the finder adapter.
		viewModel.aiList.observe(viewLifecycleOwner, SwitchObserver(this, 13))
		viewModel.openResultEvent.observe(viewLifecycleOwner) {
			openResult(it)
		}
		// Each event toggles the overlay and advances the shared tutorial step.
		viewModel.tutorialEvent.observe(viewLifecycleOwner) {
			binding.tutorialScenario.toggleOverlay()
			tutorialViewModel.next()
		}
		tutorialViewModel.animationState.observe(viewLifecycleOwner) {
			// A new handler is made per emission. It holds this fragment for the delayed callback.
			ScrollStateHandler(this).invoke(it)
		}

	}
}
