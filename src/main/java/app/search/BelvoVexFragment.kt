/*
 * Runs a recommended-search screen where a robot image animates and a guide text is produced when
 * the user picks a continent or city. binding.init wires a concatenated list of continent, city
 * and header adapters, a touch listener and observers of the view model's LiveData. A click
 * restarts the animation and calls search. search emits mapped text on a timer and hands it to a
 * FinderDispatcher on the main thread. Keywords and search types go to the activity-wide
 * SearchViewModel, and the running timer is disposed when the view is destroyed.
 */
package app.search

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import app.adapters.CitiesAdapter
import app.adapters.ContinentAdapter
import app.adapters.HeaderAdapter
import app.databinding.FragmentBelvoVexBinding as BelvoVexBinding
import app.decorations.SpaceDecoration
import app.misc.ConsumableValue
import app.misc.EventObserver
import app.misc.AppSchedulers
import app.misc.SingleShotEvent
import app.observer.SwitchObserver
import app.finder.FinderDispatcher
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.search.SearchViewModel
import com.valrevo.staypia.ui.search.recommended_search.BelvoVexViewModel
import animation.FrameAnimationDrawable as AutoStopAnimationDrawable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.NumberFormat
import java.util.concurrent.TimeUnit

class BelvoVexFragment : SearchFragmentBase<BelvoVexBinding>() {

    /**
     * Scoped to this fragment. The searchViewModel below is scoped to the activity, so other
     * fragments of the same activity share it.
     */
    val belvoVexViewModel: BelvoVexViewModel by viewModels()
    val searchViewModel: SearchViewModel by activityViewModels()


    /**
     * Holds the single live timer subscription, or null when none runs.
     */
    @JvmField var searchJob : Disposable? = null

    fun search(keywords : String){

        // The old timer is disposed first, so two searches never emit at the same time.
        if (searchJob != null){
            searchJob?.dispose()
            searchJob = null
        }

        // The robot types the keywords into its guide line, one more character every 30 ms
        // (FinderDispatcher kind 10 writes while this job is live).
        searchJob = Observable.interval(30,TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.computationScheduler)
            .takeUntil(SearchTextMapper(keywords))
            .map(SearchTextMapper(keywords))
            .observeOn(AppSchedulers.mainScheduler)
            .subscribe(FinderDispatcher(this, 10),{
                // Errors are only printed. The stream ends there, and nothing more is emitted.
                it.printStackTrace()
            })


    }


    fun startRobotAnimation(){


        val robotDrawable = binding.robotImage.drawable as AutoStopAnimationDrawable
        // Any current run is stopped before start, so each call restarts the animation.
        robotDrawable.stop()
        robotDrawable.start()

    }

    override fun onDestroyView() {
        // Ends the timer together with the view, so no later emission reaches a binding that is
        // gone.
        searchJob?.let {
            it.dispose()
            searchJob=null
        }
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.init()

    }


    private fun onKeywordsReceived(keywords : String){


        searchViewModel.searchParams.onNext(Triple(keywords , "", ""))

    }

    private fun BelvoVexBinding.init(){
        // Lets data-binding expressions observe LiveData for as long as the view lives.
        this.lifecycleOwner = viewLifecycleOwner
        this.viewModel = belvoVexViewModel
        this.adapterHolder = this@BelvoVexFragment

        robotImage.setImageDrawable(
            AutoStopAnimationDrawable(
                ContextCompat.getDrawable(requireContext(),R.drawable.ani_recommended_search_robot) as AnimationDrawable
            )
        )

        // Sections appear in this order: continents, cities, header.
        this.recyclerView.adapter = ConcatAdapter(
            ContinentAdapter(belvoVexViewModel,{

                startRobotAnimation()

                // The hotel count is formatted for the default locale. For example, 12345 becomes
                // "12,345" in an English locale.
                val searchText = recyclerView.resources.getString(R.string.recommended_search_i_found_s_hotels_for_this_continent,
                                                                       NumberFormat.getInstance().format(it.hotelCount))
                search(searchText)

            }),
            CitiesAdapter(belvoVexViewModel) {

                val robotDrawable = binding.robotImage.drawable as AutoStopAnimationDrawable

                // City clicks are ignored while the robot is still animating. Continent clicks
                // always restart it.
                if (!robotDrawable.isRunning){

                    startRobotAnimation()

                    val searchText = recyclerView.resources.getString(R.string.recommended_search_best_places_to_go_for_a_quick_gateway)
                    search(searchText)

                }



            },
            HeaderAdapter(belvoVexViewModel)
        )


        this.recyclerView.addItemDecoration(SpaceDecoration(1))
        this.recyclerView.addOnItemTouchListener(TouchInterceptListener())


        belvoVexViewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver(::onNavigation))

        belvoVexViewModel.searchItems.observe(viewLifecycleOwner, SwitchObserver(this@BelvoVexFragment, 16))

        // Each cityItems event stores a new ConsumableValue wrapping a new object, so every event
        // gives a distinct value.
        belvoVexViewModel.cityItems.observe(viewLifecycleOwner, EventObserver {

            searchViewModel.searchFromType.value = ConsumableValue(Any())


        })

        // Recommended keywords go unchanged to the shared search parameters.
        belvoVexViewModel.recommendedKeywords.observe(viewLifecycleOwner, EventObserver {

            searchViewModel.searchParams.onNext(it)

        })




    }

    private fun onNavigation(event: SingleShotEvent){
    }

    fun hideLoading() = belvoVexViewModel.hideLoading()

    // The robot's guide line is shown in the card under the robot.
    fun setGuideText(text: String) {
        binding.titleText.text = text
    }

    companion object
}
