/*
 * Shows the wish list in a RecyclerView whose paging adapter sends taps to WishToggleAction and
 * load states to LoadStateHandler; both reach back into this fragment's viewModel,
 * nationRepository and nationDisposable. The view model is activity-scoped and outlives the view,
 * while the nation lookup is tied to the view and cancelled in onDestroyView.
 */
package ui.wishlist2

import android.content.Context
import android.os.Bundle
import app.di.FragmentInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.WishListBinding2
import app.model.NationInfo
import app.observer.SwitchObserver
import com.valrevo.staypia.ui.account.wish_list.WishListViewModel
import usecase.SearchUseCase
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import ui.wishlist.LoadingAdapter
import ui.wishlist.WishListAdapter
import ui.base.BaseFragment
import app.observer.LiveDataObserver
import com.valrevo.staypia.R

class WishListFragment : BaseFragment<WishListBinding2>(R.layout.fragment_wish_list_home) {

    @Inject lateinit var nationRepository: SearchUseCase

    val viewModel: WishListViewModel by activityViewModels()
    /**
     * Holds the latest nation lookup only, and stays null until the first tap.
     */
    var nationDisposable: ConsumerSingleObserver<NationInfo>? = null
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var wishListAdapter: WishListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hilt's fragment component of the host activity fills nationRepository.
        (FragmentComponentManager(this).generatedComponent() as FragmentInjector).injectWishListFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WishListFragment.viewModel
        }
        binding.recyclerView.apply {
            wishListAdapter = WishListAdapter(
                WishToggleAction(this@WishListFragment),
                viewModel.itemListener
            ).apply {
                addLoadStateListener(LoadStateHandler(this@WishListFragment, this))
            }
            // withLoadStateFooter wraps the paging adapter in a ConcatAdapter with the footer, so
            // LoadStateHandler's itemCount counts hotels only, not the footer row.
            adapter = wishListAdapter.withLoadStateFooter(LoadingAdapter())
        }
        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed even
        // while the fragment lives on.
        viewModel.wishListItems.observe(viewLifecycleOwner, LiveDataObserver(this, 6))
        viewModel.emptyStateEvent.observe(viewLifecycleOwner, SwitchObserver(this, 7))
    }

    override fun onDestroyView() {
        nationDisposable?.takeIf { !it.isDisposed }
            ?.let { DisposableHelper.dispose(it) }
        super.onDestroyView()
    }

    companion object
}
