package app.finder

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import app.model.FenmeFenModule
import app.model.Garsator
import app.ui.loading.load
import app.util2.makeGone
import app.util2.makeVisible
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.finder.FenmeFenActivity
import fenmefen.FenmeFenSelectAdapter

/**
 * kind picks the cast: 0 means the selected garsators, 1 a finder type, anything else a module list. A
 * value of the wrong type throws ClassCastException.
 */
class FenmeFenObserver(private val activity: FenmeFenActivity, private val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> (t as List<Garsator>).let {
                // An empty list skips the selection callback but is still submitted, which clears
                // the adapter.
                if (it.isNotEmpty()) {
                    activity.onKeytalksSelected()
                }

                val adapter =
                    activity.binding.selectedGarsatorList.adapter as FenmeFenSelectAdapter
                // The scroll runs after the diff is applied, so the last item already exists. A copy
                // is submitted: the view model re-posts the same list instance, which ListAdapter ignores.
                adapter.submitList(it.toList()) {
                    activity.binding.selectedGarsatorList.scrollToPosition(adapter.itemCount - 1)
                }
            }

            1 -> {
                when (val it = t as FenmeFenActivity.FinderType) {
                    is FenmeFenActivity.FinderType.BucketList -> {
                        activity.binding.apply {
                            toolbar.makeGone()
                            clBucketListTitleContainer.makeVisible()
                            tvBucketTitle.text = it.nickName
                            tvBucketCity.text = it.cityName
                            ivBucketImg.load(it.cityUrl, ResourcesCompat.getDrawable(activity.resources, R.drawable.bucket_finder_empty, null))
                            tvBucketDescription.text =
                                activity.getString(R.string.garsator_finder_find_related_cities)
                        }
                    }

                    else -> {
                        activity.binding.apply {
                            clBucketListTitleContainer.makeGone()
                            toolbar.makeVisible()
                            tvBucketDescription.text = activity.getString(R.string.garsator_finder_pick_your_true_travel_taste)
                        }
                    }
                }
            }

            else -> (t as List<FenmeFenModule>).firstOrNull()?.let {
                // Only the first garsator of the first module seeds the tutorial. Empty lists or
                // null keytalks change nothing.
                it.keytalks?.firstOrNull()?.let { garsator ->
                    val model = activity.tutorialViewModel
                    val state = FenmeFenState.PickYourTaste(garsator)
                    // Tutorial state stops changing once the tutorial is finished.
                    if (!model.tutorialComplete) {
                        model.postState(state)
                    }
                }
            }
        }
    }
}
