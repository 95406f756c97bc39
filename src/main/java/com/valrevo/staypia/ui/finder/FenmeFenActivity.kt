/*
 * Lets the user pick garsators from module lists and opens ZaldeLorActivity with the picks. It is
 * started through start with a FinderType extra, and that extra picks the behaviour in onCreate,
 * onNewIntent and openResults. Two activity-scoped ViewModels drive the screen: the finder one
 * supplies lists and selections, and the tutorial one gates back presses and gets Loading states
 * while the tutorial is not complete. LiveData is wired to observer classes from app.finder, and
 * the int passed to each one chooses its role; the tutorial-only observers are attached only for
 * the Default type.
 */
package com.valrevo.staypia.ui.finder

import fenmefen.FenmeFenAdapter
import fenmefen.FenmeFenSelectAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import app.databinding.FenmeFenBinding4 as ActivityKeytalkFinderBinding
import extensions.dpToPx
import app.analytics.setupToolbar
import io.reactivex.rxjava3.disposables.Disposable
import app.finder.ActivityProvider
import app.finder.FinderActionConsumer
import app.finder.FinderActivityBase
import app.finder.GarsatorClickHandler
import app.finder.GarsatorDeactivateHandler
import app.finder.FenmeFenObserver
import app.finder.FenmeFenState
import app.finder.GarsatorModuleListObserver
import app.finder.GarsatorTabObserver
import app.model.Garsator
import widget.FooterAdapter

class FenmeFenActivity : FinderActivityBase<ActivityKeytalkFinderBinding>() {

    /**
     * Each subtype writes its own fields and has its own CREATOR, so the order of writes in
     * writeToParcel must match the order of reads in createFromParcel.
     */
    sealed class FinderType : Parcelable {
        object Default : FinderType() {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Default has no fields, but it writes one int that createFromParcel reads back,
                // which keeps both sides the same length.
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Default> {
                override fun createFromParcel(source: Parcel): Default {
                    source.readInt()
                    return Default
                }

                override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
            }
        }

        data class Reselect(
            val keytalks: List<Garsator>
        ) : FinderType() {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // The list is written as a count followed by each item. createFromParcel reads
                // that count and then that many items.
                dest.writeInt(keytalks.size)

                keytalks.forEach {
                    dest.writeParcelable(it, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Reselect> = object : Parcelable.Creator<Reselect> {
                    override fun createFromParcel(source: Parcel): Reselect {
                        val size = source.readInt()
                        val items = ArrayList<Garsator?>(size)

                        repeat(size) {
                            // readParcelable is allowed to return null, so the list is built as
                            // nullable and then cast without a check.
                            items += source.readParcelable<Garsator>(Reselect::class.java.classLoader)
                        }

                        @Suppress("UNCHECKED_CAST")
                        return Reselect(
                            items as List<Garsator>
                        )
                    }

                    override fun newArray(size: Int): Array<Reselect?> = arrayOfNulls(size)
                }
            }
        }

        data class BucketList(
            val cityUrl: String?,
            val cityId: String,
            val nickName: String,
            val cityName: String,
        ) : FinderType() {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Only cityUrl may be null. A null read for any of the other three fields throws
                // at the !! in createFromParcel.
                dest.writeString(cityUrl)
                dest.writeString(cityId)
                dest.writeString(nickName)
                dest.writeString(cityName)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BucketList> = object : Parcelable.Creator<BucketList> {
                    override fun createFromParcel(source: Parcel): BucketList = BucketList(
                        source.readString(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!
                    )

                    override fun newArray(size: Int): Array<BucketList?> = arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * The type is stored under the key that onCreate, onNewIntent and openResults all read.
         */
        fun start(context: Context, type: FinderType) {
            context.startActivity(Intent(context, FenmeFenActivity::class.java).apply {
                putExtra("new_intent_finder_type", type)
            })
        }
    }

    val finderViewModel by viewModels<FenmeFenViewModel>()
    val tutorialViewModel by viewModels<FenmeFenTutorialViewModel>()

    var disposable: Disposable? = null


    /**
     * Back presses do nothing until the tutorial is complete. The toolbar's up button goes through
     * onOptionsItemSelected instead and is not checked here.
     */
    override fun onBackPressed() {
        if (!tutorialViewModel.tutorialComplete) {
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            lifecycleOwner = this@FenmeFenActivity
            setActivity(this@FenmeFenActivity)
            setViewModel(finderViewModel)
        }

        setupToolbar(binding.toolbar, R.drawable.common_arr_back_b_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.rvGarsatorModule.apply {
            // The modules come first and the footer is added after them in one list, with 20 dp of
            // empty space between items.
            adapter = ConcatAdapter(
                FenmeFenAdapter(
                    finderViewModel,
                    ActivityProvider(this@FenmeFenActivity),
                    GarsatorClickHandler(this@FenmeFenActivity)
                ),
                FooterAdapter()
            )

            // Empty space between items
            this@FenmeFenActivity.dividerBuilder()
                .asSpace()
                .size(dpToPx(20))
                .build()
                .addTo(this)
        }

        binding.selectedGarsatorList.apply {
            adapter =
                FenmeFenSelectAdapter(
                    GarsatorDeactivateHandler(this@FenmeFenActivity)
                )
            // With change animations off, a changed chip is rebound in place without a cross-fade.
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }

            this@FenmeFenActivity.dividerBuilder()
                .asSpace()
                .size(dpToPx(8))
                .build()
                .addTo(this)
        }

        // The same observer classes are reused with different int arguments. What each index does
        // is decided inside those classes.
        finderViewModel.apply {
            selectedGarsatorList.observe(this@FenmeFenActivity, FenmeFenObserver(this@FenmeFenActivity, 0))
            finderItems.observe(this@FenmeFenActivity, GarsatorModuleListObserver(this@FenmeFenActivity, 0))
            tagList.observe(this@FenmeFenActivity, GarsatorTabObserver(this@FenmeFenActivity, 0))
            refreshSignal.observe(this@FenmeFenActivity, FinderActionConsumer(this@FenmeFenActivity, 0))
            finderType.observe(this@FenmeFenActivity,
                FenmeFenObserver(this@FenmeFenActivity, 1)
            )
        }

        // Elvis binds tighter than is, so a missing extra counts as Default. Only Default or no
        // extra attaches the tutorial and loading observers.
        if (intent.getParcelableExtra<FinderType>("new_intent_finder_type") ?: FinderType.Default is FinderType.Default) {
            tutorialViewModel.state.observe(this@FenmeFenActivity, GarsatorTabObserver(this@FenmeFenActivity, 1))

            finderViewModel.apply {
                loading.observe(this@FenmeFenActivity, FinderActionConsumer(this@FenmeFenActivity, 1))
                // finderItems already has an observer from the block above, so with Default it
                // gets a second one.
                finderItems.observe(this@FenmeFenActivity, FenmeFenObserver(this@FenmeFenActivity, 2))

                resultCount.observe(this@FenmeFenActivity, GarsatorModuleListObserver(this@FenmeFenActivity, 1))
            }
        }
    }

    override fun onDestroy() {
        disposeSubscription()

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only Reselect does any work. The activity's own intent is not replaced here, so
        // openResults still reads the type it was launched with.
        when (val type = intent?.extras?.getParcelable<FinderType>("new_intent_finder_type")) {
            null -> {
                return
            }

            FinderType.Default -> {
                return
            }

            is FinderType.Reselect -> {
                finderViewModel.apply {
                    // emitSelectedKeytalks runs before the garsators are selected again one by
                    // one.
                    emitSelectedKeytalks()

                    type.keytalks.forEach {
                        // Each garsator is passed as a copy with isSelected = false; the objects in
                        // the extra are not changed.
                        selectGarsator(it.copy(select = false))
                    }
                }
            }

            is FinderType.BucketList -> {
                return
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // A screen view is reported on every resume, which includes coming back from the results
        // screen.
        MyScreenTracker.FenmeFen.screen_view_garsator_finder()
    }

    fun openResults() {
        // The selection is read once, and that same list is used for launching the results and for
        // the delayed tutorial step; a null value becomes an empty list.
        val items = finderViewModel.selectedKeytalks.value ?: emptyList()

        finderViewModel.apply {
            MyTracker.Keytalks.click_finder_search(selectedKeytalks.value ?: emptyList())
            MyTrackerAdjust.Keytalks.aj_pick_complete(selectedKeytalks.value ?: emptyList())
        }

        startActivity(Intent(this@FenmeFenActivity, ZaldeLorActivity::class.java).apply {
            putParcelableArrayListExtra("selected_garsator", ArrayList(items))
        })

        // A delayed tutorial step follows only for the Default type while the tutorial is not
        // complete. The 300 ms post runs after the results activity has been started.
        when (val type = intent.getParcelableExtra<FinderType>("new_intent_finder_type") ?: FinderType.Default) {
            FinderType.Default -> {
                if (tutorialViewModel.tutorialComplete) {
                    return
                }

                binding.bottomBar.postDelayed({
                    openResultsDelayed(items)
                }, 300L)
            }

            is FinderType.Reselect -> {
                return
            }

            is FinderType.BucketList -> {
                return
            }
        }
    }

    private fun openResultsDelayed(items: List<Garsator>) {
        // Opening the results ends the tutorial: a Fetching event marks it complete.
        items.lastOrNull()?.let { tutorialViewModel.eventSink.onNext(FenmeFenState.Fetching.Loading(it)) }
    }

    /**
     * While the tutorial runs, a pick moves it on from PickYourTaste to Loading for the garsator
     * picked last; the result count then brings Fetching.Success.
     */
    fun onKeytalksSelected() {
        // Returns early when there is no selected list or the list is empty.
        val garsator = finderViewModel.selectedGarsatorList.value?.lastOrNull() ?: return
        if (!tutorialViewModel.tutorialComplete) {
            tutorialViewModel.postState(FenmeFenState.Fetching.Loading(garsator))
        }
    }


    /**
     * Can be called more than once. After the first call the field is null, so the also block is
     * skipped.
     */
    fun disposeSubscription() {
        disposable?.also {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        disposable = null
    }
}
