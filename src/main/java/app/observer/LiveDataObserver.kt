/*
 * Routes each LiveData emission to one of many screens, picking the branch by the integer type
 * given at construction and casting the stored owner and the emitted value to the types that
 * branch expects. Each branch then updates its owner's views, adapters, dialogs, fragments or
 * activity result from that value. The creator has to pair type and owner correctly, since a
 * mismatched pair throws ClassCastException on the first emission. Any type outside 0 through 21
 * falls into the last branch, which treats the owner as a SplashActivity.
 */
package app.observer

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import app.changepassword.ChangePasswordFragment
import app.currency.CurrencyItemSelectListener
import app.editprofile.EditProfileFragment
import extensions.dp
import app.util.ClickHelper
import app.util.showAlertDialog
import app.util.showConfirmDialog
import app.home.tutorial.CityOfCountryClick
import app.home.tutorial.HomeFragment
import app.home.tutorial.HomeFragmentHiddenCheck
import app.prirebex.HotelListAdapter
import app.garsator.main.GarsatorMainFragment
import app.garsator.main.RankingAnimationState
import logging.Logger
import app.main.bucketlist.BucketListFragment
import app.main.bucketlist.PlaceSelection
import app.util2.AppUtils.Companion.toViewModel
import app.misc.ConsumableValue
import app.model.Region.City
import app.model.CurrencyCode
import app.model.Filter
import app.model.Hotel
import app.model.InquiryBody
import app.model.Garsator
import app.model.Wish
import app.model.WishHotel2
import app.analytics.showToast
import app.ui.search2.KeywordSearchFragment
import app.wishlist.CancelDialogListener
import app.wishlist.ConfirmRemoveAllListener
import app.wishlist.DismissDialogListener
import app.wishlist.WishListState
import app.wishlist.ui.WishListEmptyFragment
import citycountry.CityOfCountryAdapter
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.bookings.MyReservationActivity
import com.valrevo.staypia.ui.account.currency.CurrencyActivity
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import com.valrevo.staypia.ui.account.wish_list.WishListActivity
import ui.wishlist.WishListAdapter
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import adapter.GarsatorLiveAiListAdapter as GarsatorMainLiveAIListAdapter
import app.inquiry.InquiryAdapter
import app.inquiry.InquiryDetailFragment
import searchadapter.KeywordSearchAdapter
import app.search.cities.RecommendedCitiesAdapter as BelvoVexCitiesAdapter
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity
import com.valrevo.staypia.ui.search_result.filter.FilterActivity
import com.valrevo.staypia.ui.splash.SplashActivity
import currency.CurrencyAdapter
import java.time.LocalDate
import belvovex.BelvoVexFragment
import searchresult.PaginationViewHolder
import searchresult.SearchResultViewHolder
import ui.wishlist2.WishListFragment

/**
 * owner is held as Any and cast only inside onChanged, and both fields are fixed, so one instance
 * serves one screen and one branch for its whole life.
 */
class LiveDataObserver(val owner: Any, val type: Int) : Observer<Any?> {

    /**
     * Runs once per emitted value. Casts to generic types such as List<ReservationUiState> check
     * only the outer class at runtime, so a wrong element type shows up only when an element is
     * read.
     */
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                val owner = owner as ReservationsFragment
                val data = value as List<ReservationUiState>

                with(ReservationsFragment) {
                    // Only Contents entries are counted, so other states in the list add nothing.
                    // For example, 3 Contents and 1 other entry give "base (3)", and 0 leaves the
                    // first string of the array as it is.
                    val bookingCount = data.filterIsInstance<ReservationUiState.Contents>().size

                    // Safely update tab title with booking count
                    (owner.activity as? MyReservationActivity)?.let { activity ->
                        activity.resources.getStringArray(R.array.your_booking_tab).firstOrNull()?.let { baseTitle ->
                            activity.binding.tabLayout
                                .getTabAt(0)?.text = if (bookingCount > 0) "$baseTitle ($bookingCount)" else baseTitle
                        }
                    }
                }
            }

            1 -> {
                val owner = owner as CurrencyActivity
                val code = value as CurrencyCode
                with(CurrencyActivity) {
                    val rvCurrency = owner.binding.recyclerView
                    // A fresh adapter is built on every emission with the emitted code, filled
                    // with every CurrencyCode constant in declaration order, and then put on the
                    // RecyclerView in place of the old one.
                    val currencyAdapter = CurrencyAdapter(code, CurrencyItemSelectListener(owner))

                    currencyAdapter.submitList(CurrencyCode.values().toList())

                    rvCurrency.adapter = currencyAdapter
                }
            }

            // Types 2, 3 and 4 apply the same loading-dialog rule to three sign-in screens.
            2 -> {
                val owner = owner as EmailSignInActivity
                val data = value as Boolean?
                with(EmailSignInActivity) {
                    // true dismisses any open dialog before creating the next one, so the old one
                    // is not left behind the new one. false only dismisses, and null does nothing.
                    if (data == true) {
                        owner.dialog?.dismiss()
                        owner.dialog = ClickHelper.createDialog(owner)
                    } else if (data == false) {
                        owner.dialog?.dismiss()
                    }
                }
            }

            3 -> {
                val owner = owner as SignInActivity
                val data = value as Boolean?
                with(SignInActivity) {
                    if (data == true) {
                        owner.dialog?.dismiss()
                        owner.dialog = ClickHelper.createDialog(owner)
                    } else if (data == false) {
                        owner.dialog?.dismiss()
                    }
                }
            }

            4 -> {
                val owner = owner as SignInPolicyAgreementActivity
                val data = value as Boolean?
                with(SignInPolicyAgreementActivity) {
                    if (data == true) {
                        owner.dialog?.dismiss()
                        owner.dialog = ClickHelper.createDialog(owner)
                    } else if (data == false) {
                        owner.dialog?.dismiss()
                    }
                }
            }

            5 -> {
                val owner = owner as WishListActivity
                val data = value as ConsumableValue<WishListState>
                with(WishListActivity) {
                    // Only a non-null result of consume() is acted on, so a value that consume()
                    // no longer returns is ignored.
                    data.consume()?.let { state ->
                        when (state) {
                            is WishListState.Loading -> {
                                // Reuses the fragment already tagged WishListEmptyFragment if one
                                // exists, or else creates one, and replaces the container with it
                                // under the same tag so the next lookup finds it.
                                val currentFragment = owner.supportFragmentManager.findFragmentByTag("WishListEmptyFragment")
                                owner.supportFragmentManager.commit {
                                    replace(owner.binding.fragmentContainer.id, currentFragment ?: WishListEmptyFragment(), "WishListEmptyFragment")
                                }
                            }

                            is WishListState.Empty -> {
                                // Same reuse-or-create step as the Loading case, but with the tag
                                // WishListHomeFragment and a WishListFragment.
                                val currentFragment = owner.supportFragmentManager.findFragmentByTag("WishListHomeFragment")
                                owner.supportFragmentManager.commit {
                                    replace(owner.binding.fragmentContainer.id, currentFragment ?: WishListFragment(), "WishListHomeFragment")
                                }
                            }

                            is WishListState.PositionChanged -> owner.showToast(owner.getString(state.index))
                            is WishListState.Refreshing -> showConfirmDialog(owner, null, owner.resources.getString(R.string.wish_list_are_you_sure_you_want_to_delete_all_hotels), ConfirmRemoveAllListener(owner), DismissDialogListener)
                            is WishListState.Cleared -> owner.showAlertDialog(message = owner.resources.getString(R.string.wish_list_this_hotel_has_been_suspended_due_to_hotel_circumstances_please_search_another_hotel), onConfirm = CancelDialogListener)
                            is WishListState.Failure -> Logger.instance.debug(state.throwable.toString())
                            is WishListState.Success -> {
                                val searchParams = state.searchParams

                                val hotel = searchParams.toViewModel()
                                // A check-in date is kept only if it is today or later, and a
                                // check-out date only if it is tomorrow or later and after the
                                // check-in. Otherwise check-out falls back to the day after
                                // check-in, so with both missing, a stay opened on day D runs
                                // from D+15 to D+16, one night.
                                val checkIn = searchParams.checkIn.takeIf { it != null && !LocalDate.now().isAfter(it) } ?: LocalDate.now().plusDays(15)
                                // checkOut is compared with the already resolved checkIn, so a
                                // stored check-out can be dropped because of a defaulted check-in.
                                // For example, a past check-in with check-out D+5 becomes D+15 to
                                // D+16.
                                val checkOut = searchParams.checkOut.takeIf { it != null && !LocalDate.now().plusDays(1).isAfter(it) && it.isAfter(checkIn) } ?: checkIn.plusDays(1)
                                val rooms = searchParams.rooms

                                WebViewActivity.startHotelProfile(owner, hotel, checkIn, checkOut, rooms)
                            }
                            else -> {}
                        }
                    }
                }
            }

            6 -> {
                val owner = owner as WishListFragment

                val data = value as PagingData<Wish>
                with(WishListFragment) {
                    // Expects the RecyclerView adapter to be a ConcatAdapter whose first child is
                    // the WishListAdapter. Any other children are left untouched.
                    val adapter = (owner.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as WishListAdapter

                    // submitData is bound to the view lifecycle, so paging work for this data
                    // stops when the fragment's view is destroyed, not the fragment itself.
                    adapter.submitData(owner.viewLifecycleOwner.lifecycle, data)
                }
            }

            7 -> {
                val owner = owner as HistoryWebViewActivity

                val text = value as String
                with(HistoryWebViewActivity) {
                    // Each emitted string goes to the activity's share method unchanged.
                    owner.share(text)
                }

            }

            8 -> {
                val owner = owner as WebViewActivity

                val hotel = value as WishHotel2?

                with(WebViewActivity) {
                    // A null hotel leaves the icon as it is. The update is also skipped while the
                    // options menu is not yet created or has no wish item.
                    if (hotel != null) {
                        owner.optionsMenu?.findItem(R.id.menu_wish_hotel)?.let {
                            owner.updateWishIcon(it, hotel)
                        }
                    }
                }
            }

            9 -> {
                val owner = owner as BucketListFragment
                val selection = value as ConsumableValue<PlaceSelection>
                with(BucketListFragment) {
                    // Only a Reset selection acts, by selecting the second tab. Any other
                    // selection is consumed and dropped.
                    selection.consume()?.let { result ->
                        when (result) {
                            is PlaceSelection.Reset -> owner.setSecondTabSelected()
                            else -> {}
                        }
                    }
                }
            }

            10 -> {
                val owner = owner as HomeFragment

                val data = value as List<app.model.CityOfCountry>

                with(HomeFragment) {
                    val pager = owner.binding.sectionA.pager
                    // The current page is read before the new adapter is attached and restored
                    // afterwards without animation, so the pager returns to the page the user was
                    // on.
                    val currentItem = pager.currentItem
                    val adapter = CityOfCountryAdapter(owner, CityOfCountryClick(pager, owner), HomeFragmentHiddenCheck(owner))

                    adapter.cities.clear()
                    adapter.cities.addAll(data)
                    adapter.notifyDataSetChanged()
                    pager.adapter = adapter
                    pager.setCurrentItem(currentItem, false)
                }
            }

            11 -> {
                val owner = owner as GarsatorMainFragment

                val data = value as List<Garsator>
                with(GarsatorMainFragment) {
                    // The live garsator adapter is expected at index 1 of the ConcatAdapter.
                    val adapter = (owner.binding.resultList.adapter as ConcatAdapter).adapters[1] as GarsatorMainLiveAIListAdapter

                    // The whole list is replaced and every row redrawn; no diff is computed.
                    adapter.items.clear()
                    adapter.items.addAll(data)
                    adapter.notifyDataSetChanged()

                    // An empty list posts no animation. Only the first garsator drives the ranking
                    // animation.
                    data.firstOrNull()?.let {
                        val model = owner.tutorialViewModel
                        val state = RankingAnimationState.RealTimeRankingAnimation(it)
                        // The ranking animation is only posted while the tutorial is still running
                        if (!model.tutorialCompleted) {
                            model.postState(state)
                        }
                    }
                }
            }

            12 -> {
                val owner = owner as ChangePasswordFragment

                val data = value as Boolean

                with(ChangePasswordFragment) {
                    // Inverts the flag: a true value sets enabled to false, and false sets it to
                    // true.
                    owner.accountViewModel.enabled.value = !data
                }
            }

            13 -> {
                val owner = owner as EditProfileFragment

                val data = value as String

                with(EditProfileFragment) {
                    // Index 0 is chosen only when the string equals the localized male label
                    // exactly. Any other string selects index 1.
                    owner.binding.genderSelector.setCheckByIndex(if (data == owner.getString(R.string.edit_profile_male)) 0 else 1)
                }
            }

            14 -> {
                val owner = owner as InquiryDetailFragment
                val reply = value as InquiryBody?

                with(InquiryDetailFragment) {
                    (owner.binding.messageList.adapter as InquiryAdapter).selectedPosition.takeIf { it != -1 }?.let { position ->
                        (owner.binding.messageList.findViewHolderForAdapterPosition(position) as? InquiryAdapter.InquiryViewHolder)?.let {
                            // The reply is stored on the holder first because the margin check
                            // below reads it back from it.reply.
                            it.reply = reply

                            with(it.binding.leftView) {
                                setSummaryItem(reply)

                                secondTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                    // The second title gets a 20dp top margin when the question
                                    // has at least one attachment, and 0 otherwise, including when
                                    // the reply or its question is null.
                                    topMargin = if ((it.reply?.question?.attachments?.size ?: 0) > 0) 20.dp else 0
                                }

                                // Forces pending data-binding work to run now, so the new summary
                                // and margin are applied before the next frame.
                                executePendingBindings()
                            }
                        }

                    }
                }
            }

            15 -> {
                val owner = owner as HotelListAdapter.HotelViewHolder
                with(HotelListAdapter.HotelViewHolder) {
                    // The text currently shown acts as the key: the quotes are searched for the
                    // one whose formatted form equals it.
                    val distanceText = owner.binding.distanceText.text.toString()
                    // A missing hotel or an empty quote list leaves the text unchanged. The
                    // non-empty check also keeps index 0 valid in the wrap-around below.
                    owner.binding.hotel?.takeIf { it.reviewQuotes.isNotEmpty() }?.let { hotel ->
                        // Finds the quote currently shown and moves on to the next one, wrapping around
                        val targetIndex = hotel.reviewQuotes.indices.indexOfFirst {
                            val formattedQuote = String.format(
                                owner.binding.root.context.getString(R.string.map_s_quotes), hotel.reviewQuotes[it]
                            )
                            formattedQuote == distanceText
                        }.takeIf { it != -1 } ?: -1

                        // With three quotes and index 2 showing, 3 wraps to 0. When nothing
                        // matches, -1 + 1 gives 0, the first quote.
                        val nextIndex = (targetIndex + 1).takeIf { it < hotel.reviewQuotes.size } ?: 0

                        owner.binding.distanceText.text = String.format(
                            owner.binding.root.context.getString(R.string.map_s_quotes),
                            hotel.reviewQuotes[nextIndex]
                        )
                    }
                }
            }

            16 -> {
                val owner = owner as KeywordSearchFragment

                val data = value as ConsumableValue<Triple<String, String, String>>
                with(KeywordSearchFragment) {
                    // Consumed parameters are pushed into searchParams through onNext. A value
                    // already consumed pushes nothing.
                    data.consume()?.let { params -> owner.searchViewModel.searchParams.onNext(params) }
                }
            }

            17 -> {
                val owner = owner as BelvoVexFragment

                // Only the first element of the pair is used, cast to a nullable City list. The
                // second element is ignored here.
                val result = value as Pair<*, *>
                with(BelvoVexFragment) {
                    (owner.binding.citiesRecyclerView.adapter as BelvoVexCitiesAdapter).submitList(result.first as List<City>?)
                }
            }

            18 -> {
                val owner = owner as SearchResultKeywordSearchActivity

                // keywordList holds KeywordItems; the adapter shows them as rows, as KeywordSearchFragment does.
                val items = value as List<keyword.KeywordItem>
                // FindHotel always comes first, and at most one more section is appended after it.
                val data = mutableListOf<com.valrevo.staypia.ui.search.keyword_search.data.SearchData>(com.valrevo.staypia.ui.search.keyword_search.data.SearchData.FindHotel)
                // The order of checks matters. If any item is history, every item is read as
                // history and those without searchHistory are dropped. Otherwise a non-empty list
                // gives result rows. An empty list adds NoResult only when the query input is
                // non-empty, so a blank query shows FindHotel alone.
                when {
                    items.any { it.isHistory } -> data += com.valrevo.staypia.ui.search.keyword_search.data.SearchData.RecentSearches(items.mapNotNull { it.searchHistory })
                    items.isNotEmpty() -> data += com.valrevo.staypia.ui.search.keyword_search.data.SearchData.SearchResultList(items.mapNotNull { it.searchResultData })
                    !owner.viewModel.queryInput.value.isNullOrEmpty() -> data += com.valrevo.staypia.ui.search.keyword_search.data.SearchData.NoResult
                }

                with(SearchResultKeywordSearchActivity) {
                    (owner.binding.resultList.adapter as KeywordSearchAdapter).submitList(data) {
                        owner.binding.resultList.scrollToPosition(0)
                    }
                }
            }

            19 -> {
                val owner = owner as FilterActivity

                val data = value as Filter?

                with(FilterActivity) {
                    val intent = owner.intent
                    // The filter, which may be null, is put under "filter" into the activity's own
                    // launch intent, and that same intent is returned as the RESULT_OK data.
                    intent.putExtra("filter", data)

                    owner.setResult(Activity.RESULT_OK, intent)
                    owner.finish()
                }
            }

            20 -> {
                val owner = owner as PaginationViewHolder

                val page = value as Int
                with(PaginationViewHolder) {
                    // Pages are shown one higher than emitted, so page 0 appears as 1. Nothing is
                    // updated until pageCount holds a value.
                    owner.viewModel.pageCount.value?.let { total -> owner.updatePagination(page + 1, total) }
                }
            }

            21 -> {
                val owner = owner as SearchResultViewHolder

                val data = value as Boolean?
                with(SearchResultViewHolder) {
                    // The nullable flag is passed to the binding unchanged.
                    owner.binding.setShowBadge(data)
                }
            }

            else -> {
                // Any unlisted type ends up here, so its owner must be a SplashActivity.
                val owner = owner as SplashActivity

                val data = value as Boolean
                run {
                    // Only true acts. false leaves the splash screen in place.
                    if (data) {
                        owner.setResult(Activity.RESULT_OK)
                        // Decor fitting is restored and the status bar shown before the activity
                        // finishes. overridePendingTransition(0, 0) then runs right after finish
                        // to turn off the exit animation.
                        WindowCompat.setDecorFitsSystemWindows(owner.window, true)

                        val window = owner.window
                        val root = owner.binding.root
                        val sdkInt = Build.VERSION.SDK_INT
                        // Picks the window insets controller that matches the running API level
                        (if (sdkInt >= 30) WindowInsetsControllerCompat(window, root) else if (sdkInt >= 26) WindowInsetsControllerCompat(window, root) else WindowInsetsControllerCompat(window, root)).show(WindowInsetsCompat.Type.statusBars())
                        owner.finish()
                        owner.overridePendingTransition(0, 0)
                    }
                }
            }
        }
    }

}
