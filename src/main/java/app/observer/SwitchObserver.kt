/*
 * Turns one LiveData-style observer into many screen reactions, choosing the reaction by the
 * integer kind. target is the screen, view holder or view model that reacts, and onChanged casts
 * it and the emitted value to the types that kind expects. Some branches show dialogs or fire
 * tracking events, others start or finish activities, and others feed lists, pages and visibility
 * into views. Values wrapped in ConsumableValue are unwrapped with consume() or consumeWith() and
 * acted on only when a payload comes out. The class keeps no state beyond target and kind, so
 * whoever builds it must pair each kind with the matching target type.
 */
package app.observer

import android.animation.AnimatorSet
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import auth2.SignInProvider
import app.analytics.getSignInProvider
import ui.bucketlist.BucketListFragment
import bucketlistmodel.BucketListStep
import app.changepassword.ChangePasswordConfirmListener
import app.changepassword.ChangePasswordFragment
import dialog.DismissDialog as DialogDismissListener
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.StaypiaApp
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.core.utils.ga.MyTrackerAdjust
import com.valrevo.staypia.ui.account.currency.CurrencyActivity
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity
import com.valrevo.staypia.ui.account.signin.SignInActivity
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import com.valrevo.staypia.ui.account.signup.EmailSignUpActivity
import com.valrevo.staypia.ui.common.image_viewer.ImageViewerActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import com.valrevo.staypia.ui.garsator_result.ZaldeLorActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultTravelDateActivity
import app.currency.DismissDialogListener as CurrencyCancelClickListener
import app.currency.CurrencyConfirmClickListener
import app.util.ClickHelper
import dialog.DismissDialog
import resetpassword.FindPasswordFragment
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import searchresult.PaginationViewHolder
import searchresult.HotelCardViewHolder
import hotelcard.HotelWishViewHolder
import java.time.LocalDate
import app.garsator.main.GarsatorMainFragment
import adapter.GarsatorMainFinderAdapter
import app.ui.adapter.ZaldeLorAdapter
import app.ui.search2.KeywordSearchFragment as WishListSaleHAdFragment
import searchadapter.KeywordSearchAdapter
import app.misc.ConsumableValue
import app.misc.KeyboardUtils
import app.model.CancelResult
import app.model.CurrencyCode
import app.model.FinderResult
import app.model.BelvoVexContent as RecommendedSearchResponse
import app.model.Reservation
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.signin.policy.DialogCloseHandler
import app.signin.policy.DialogDismissHandler
import app.search.BelvoVexFragment
import app.adapters.CitiesAdapter as CitiesNearByAdapter
import app.adapters.ContinentAdapter as RecommendedContinentCityContentAdapter
import app.adapters.HeaderAdapter as TopTrendingAdapter
import searchresult.KeywordSearchEventHandler
import sharedhotel.SharedHotelEventHandler
import sharedhotel.SharedHotelViewModel
import ui.traveldate.TravelDateFragment
import app.util2.AppUtils
import app.webview.SignInWithWishDialogAction
import app.webview.DismissDialogAction as WebViewDismissDialogAction
import ui.wishlist2.WishListFragment
import ui.wishlist.WishListAdapter
import app.databinding.HotelCardBinding
import app.databinding.KeywordSearchBinding4

// The keyword search screen's result list, its scroll back to the top once a new list is applied
// (as the result screen's keyword list does), and the hotel card's heart, under the names used below.
private val KeywordSearchBinding4.rvKeywordSearch get() = resultList
private fun WishListSaleHAdFragment.refresh() = binding.resultList.scrollToPosition(0)
private val HotelCardBinding.ivWish get() = heartIcon

class SwitchObserver(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Kinds 0 to 22 each have a branch; every other value, negative ones included, falls to
        // the else branch, which expects a HotelWishViewHolder.
        when (kind) {
            0 -> {
                val reservationsFragment = target as ReservationsFragment
                // A null result means no payload came out of the wrapper, and then nothing in this
                // branch runs.
                val result = (value as ConsumableValue<Pair<Reservation, CancelResult>>).consume()
                if (result != null) {
                    when (result.second) {
                        CancelResult.SUCCESS -> {
                            // The list is refreshed as soon as the cancellation succeeds, before
                            // the refund is tracked and before the user sees the dialog.
                            reservationsFragment.refresh()
                            val reservation = result.first
                            // The refund event carries the booking code and the selling amount
                            // converted to Double.
                            MyTracker.Ecommerce.refund(reservation.bookingCode, reservation.sellingAct.toDouble())
                            // The success dialog is given the fragment through
                            // RefreshAndDismissAction as its confirm action.
                            ClickHelper.showAlertDialog(
                                reservationsFragment.requireContext(),
                                reservationsFragment.getString(R.string.reservations_cancellation_completed),
                                reservationsFragment.getString(R.string.reservations_processing_time_may_be_affected_by_the_card_issuer_and_sometimes_takes_up_to_4_5_business_days),
                                RefreshAndDismissAction(reservationsFragment)
                            )
                        }
                        // A failed cancellation only shows a message with a plain dismiss action;
                        // the list is left as it is.
                        CancelResult.FAILURE -> ClickHelper.showAlertDialog(
                            reservationsFragment.requireContext(),
                            message = reservationsFragment.getString(R.string.reservations_we_re_sorry_this_reservation_cannot_be_cancelled_please_contact_our_customer_service),
                            onConfirm = DismissDialogSingletonAction
                        )
                        // With no deadline on the reservation this case shows nothing, and any
                        // other CancelResult value is ignored by the empty else.
                        CancelResult.CANCELLATION_PERIOD_EXPIRED -> {
                            val deadline = result.first.cancelDeadlineDateTime
                            if (deadline != null) {
                                val context = reservationsFragment.requireContext()
                                val text = reservationsFragment.getString(R.string.reservations_the_cancellation_period_has_expired_nnfree_cancellation_deadline_was_s)
                                // The date pattern is a string resource, so the deadline format
                                // can follow the app's translations.
                                val pattern = reservationsFragment.getString(R.string.datetime_pattern_HH_mm_MM_DD_YYYY)
                                val obj = arrayOfNulls<Any>(1)
                                // The formatted deadline fills the single format slot in the
                                // message text, using the app's current locale.
                                obj[0] = AppUtils.formatDateTime(deadline, pattern, StaypiaApp.locale)
                                ClickHelper.showAlertDialog(
                                    context,
                                    message = String.format(text, *obj),
                                    onConfirm = DismissDialogAction
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            // The emitted currency code is the user's choice, and a confirm dialog must be
            // accepted before CurrencyConfirmClickListener receives that code.
            1 -> {
                val currencyActivity = target as CurrencyActivity
                val currencyCode = value as CurrencyCode
                ClickHelper.showConfirmDialog(
                    currencyActivity,
                    message = if (StaypiaApp.isKoreanLocale()) {
                        currencyActivity.getString(R.string.currency_check_dialog_message_s_s, currencyCode.code, CurrencyCode.KRW.code)
                    } else {
                        currencyActivity.getString(R.string.currency_check_dialog_message_s_s, currencyCode.code, currencyCode.code)
                    },
                    positive = Pair(currencyActivity.getString(R.string.dialog_change), CurrencyConfirmClickListener(currencyActivity, currencyCode)),
                    negative = Pair(currencyActivity.getString(R.string.dialog_cancel), CurrencyCancelClickListener)
                )
            }
            2 -> {
                val emailSignInActivity = target as EmailSignInActivity
                // True means the email sign-in succeeded; false leads to the incorrect email or
                // password alert.
                if (value as Boolean) {
                    MyTracker.Login.click_login_sign_in()
                    // The login event reads the provider from the current Amplify user and adds
                    // the activity's path for tracking.
                    MyTrackerAdjust.Login.aj_login(Amplify.Auth.currentUser.getSignInProvider(), emailSignInActivity.pathForGa)
                    // CLEAR_TOP with SINGLE_TOP brings back an existing instance of fromActivity
                    // and removes the activities above it. If that instance ends up on top, it
                    // gets the intent through onNewIntent rather than being created again.
                    val intent = Intent(emailSignInActivity, emailSignInActivity.fromActivity)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("new_intent_type", emailSignInActivity.newIntentType)
                    emailSignInActivity.startActivity(intent)
                } else {
                    ClickHelper.showAlertDialog(
                        emailSignInActivity,
                        message = emailSignInActivity.resources.getString(R.string.email_sign_in_incorrect_email_address_or_password),
                        onConfirm = DismissDialog
                    )
                }
            }
            3 -> {
                val findPasswordFragment = target as FindPasswordFragment
                // True means the form is complete, so the next button should be raised above the
                // keyboard; false lowers it again.
                val isComplete = value as Boolean
                val insets = ViewCompat.getRootWindowInsets(findPasswordFragment.binding.btnNext)
                // Root insets are null while the button's view is not attached, and then neither
                // animation runs.
                if (insets != null) {
                    val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                    // 8 is the IME insets type; bottom is its bottom inset
                    val keyboardBottom = ViewCompat.getRootWindowInsets(findPasswordFragment.binding.btnNext)?.getInsets(8)?.bottom ?: 0
                    if (isComplete) {
                        // A complete form with the keyboard hidden changes nothing.
                        if (isKeyboardVisible) {
                            val animatorSet = AnimatorSet()
                            // ShowAnimate gets the keyboard bottom inset so the button's animation
                            // can take the keyboard height into account.
                            animatorSet.playTogether(findPasswordFragment.ShowAnimate(keyboardBottom))
                            animatorSet.setDuration(400L)
                            animatorSet.start()
                            val margin = findPasswordFragment.resources.getDimension(R.dimen.account_btn_bottom_margin).toInt()
                            val container = findPasswordFragment.binding.flScrollViewContainer
                            // The scroll container's bottom padding is the keyboard inset minus
                            // the button margin and the navigation bar height. For example, a 900
                            // px inset, a 48 px margin and a 126 px bar give 774 px.
                            val bottomPadding = keyboardBottom - margin - findPasswordFragment.getNavigationBarHeight(findPasswordFragment.requireContext())
                            container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, bottomPadding)
                        }
                    } else if (findPasswordFragment.binding.btnNext.y != 0.0f) {
                        // This runs only when the form is incomplete and the button's y is not 0,
                        // so a button still at rest is not animated a second time.
                        val animatorSet2 = AnimatorSet()
                        animatorSet2.playTogether(findPasswordFragment.HideAnimate())
                        animatorSet2.setDuration(400L)
                        animatorSet2.start()
                        // Here the subtracted height also includes the button's own height. With a
                        // 900 px inset, a 144 px button, a 48 px margin and a 126 px bar, the
                        // padding becomes 582 px.
                        val height = findPasswordFragment.binding.btnNext.height + findPasswordFragment.resources.getDimension(R.dimen.account_btn_bottom_margin).toInt()
                        val container2 = findPasswordFragment.binding.flScrollViewContainer
                        val bottomPadding2 = keyboardBottom - height - findPasswordFragment.getNavigationBarHeight(findPasswordFragment.requireContext())
                        container2.setPadding(container2.paddingLeft, container2.paddingTop, container2.paddingRight, bottomPadding2)
                    }
                }
            }
            4 -> {
                val signInActivity = target as SignInActivity
                // The value says whether this OAuth sign-in is the user's first one.
                val isFirstSignIn = value as Boolean
                val auth = Amplify.Auth
                // Both tracking calls run before any navigation, and each reads the sign-in
                // provider from Amplify's current user again.
                MyTrackerAdjust.Login.aj_login(auth.currentUser.getSignInProvider(), signInActivity.pathForGa)
                MyTracker.Login.click_login_continue_oauth(auth.currentUser.getSignInProvider(), isFirstSignIn)
                // A first sign-in goes to the policy agreement screen and passes along the origin
                // activity, the intent type and the tracking path.
                if (isFirstSignIn) {
                    val cls = signInActivity.fromActivity
                    val nextType = signInActivity.newIntentType
                    val pathForGA = signInActivity.pathForGa
                    val intentPutExtra = Intent(signInActivity, SignInPolicyAgreementActivity::class.java)
                        .putExtra("from_activity", cls)
                        .putExtra("new_intent_type", nextType)
                        .putExtra("path_for_ga", pathForGA)
                    signInActivity.startActivity(intentPutExtra)
                } else {
                    val cls2 = signInActivity.fromActivity
                    // A returning user goes straight back to fromActivity with the same clear-top,
                    // single-top flags used for the email sign-in.
                    val intent = Intent(signInActivity, cls2)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("new_intent_type", signInActivity.newIntentType)
                    signInActivity.startActivity(intent)
                }
            }
            5 -> {
                val signInPolicyAgreementActivity = target as SignInPolicyAgreementActivity
                // Only true gets a reaction. It shows the welcome image dialog with its close and
                // dismiss handlers, a drawable and a raw animation, and after that records the
                // registration; false does nothing.
                if (value as Boolean) {
                    ClickHelper.showImageDialog(
                        signInPolicyAgreementActivity,
                        signInPolicyAgreementActivity.resources.getString(R.string.sns_policy_agreement_welcome),
                        signInPolicyAgreementActivity.resources.getString(R.string.sns_policy_agreement_discover_the_best_deals_on_3_16_m_accommodations_collected_by_ai),
                        DialogCloseHandler(signInPolicyAgreementActivity),
                        DialogDismissHandler(signInPolicyAgreementActivity),
                        R.drawable.common_img_robot_front,
                        R.raw.gif_singup_min
                    )
                    MyTrackerAdjust.Login.aj_registration(Amplify.Auth.currentUser.getSignInProvider(), signInPolicyAgreementActivity.pathForGa)
                }
            }
            6 -> {
                val emailSignUpActivity = target as EmailSignUpActivity
                // The keyboard is hidden first, whether a fragment is popped or the activity
                // finishes.
                KeyboardUtils.hideKeyboard(emailSignUpActivity)
                // If popBackStackImmediate returns true, the activity stays open; otherwise it finishes.
                if (emailSignUpActivity.supportFragmentManager.popBackStackImmediate()) {
                    return
                }
                emailSignUpActivity.finish()
            }
            7 -> {
                val wishListFragment = target as WishListFragment
                // The wish list's ConcatAdapter must hold a WishListAdapter at index 0, or this
                // cast throws.
                val wishListAdapter = (wishListFragment.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as WishListAdapter
                val receiver = wishListAdapter
                if (receiver != null) {
                    receiver.refresh()
                }
            }
            8 -> {
                val imageViewerActivity = target as ImageViewerActivity
                val position = value as Int
                // Only the first position after launch jumps without animation; the flag is
                // cleared at once so later positions use the property setter, which scrolls
                // smoothly.
                if (imageViewerActivity.isFirstLaunch) {
                    imageViewerActivity.isFirstLaunch = false
                    imageViewerActivity.binding.pager.setCurrentItem(position, false)
                } else {
                    imageViewerActivity.binding.pager.currentItem = position
                }
            }
            9 -> {
                val historyWebViewActivity = target as HistoryWebViewActivity
                // The like pop-up path goes to the sign-in action, so a sign-in started from this
                // dialog is tracked under that path.
                val path = MyTrackerAdjust.Path.LIKE_POP_UP
                ClickHelper.showConfirmDialog(
                    historyWebViewActivity,
                    message = historyWebViewActivity.getString(R.string.wish_please_sign_in_to_add_this_hotel_to_your_saved),
                    positive = Pair(historyWebViewActivity.getString(R.string.wish_sign_in), SignInWithWishDialogAction(historyWebViewActivity, path)),
                    negative = Pair(historyWebViewActivity.getString(R.string.dialog_cancel), WebViewDismissDialogAction)
                )
            }
            // The emitted string is handed to the activity's share method unchanged.
            10 -> {
                (target as WebViewActivity).share(value as String)
            }
            11 -> {
                val zaldeLorActivity = target as ZaldeLorActivity
                val pagingData = value as PagingData<FinderResult>
                // ZaldeLorAdapter must be child 0 of the ConcatAdapter for this cast to hold.
                val zaldeLorAdapter: PagingDataAdapter<FinderResult, *> = (zaldeLorActivity.binding.rvResult.adapter as ConcatAdapter).adapters[0] as ZaldeLorAdapter
                // Clear the current pages before submitting the new data
                zaldeLorAdapter.submitData(zaldeLorActivity.lifecycle, PagingData.empty())
                // Both submissions are tied to the activity's lifecycle, so paging stops when that
                // lifecycle is destroyed.
                zaldeLorAdapter.submitData(zaldeLorActivity.lifecycle, pagingData)
            }
            12 -> {
                val bucketListFragment = target as BucketListFragment
                val step = (value as ConsumableValue<BucketListStep>).consume()
                // Steps other than PagePlaceSelection, and a wrapper with no payload, leave the
                // pager where it is.
                if (step == null || step !is BucketListStep.PagePlaceSelection) {
                    return
                }
                val viewPager2 = bucketListFragment.binding.pager
                // The pager moves one page forward with smooth scrolling; asking for a page past
                // the last, ViewPager2 clamps to the last page.
                viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
            }
            13 -> {
                val garsatorMainFragment = target as GarsatorMainFragment
                // Because of erasure this cast checks only that the value is a List, and its
                // elements are never checked here.
                val keytalks = value as List<Nothing>
                // The finder adapter must be the third child, at index 2, of the result list's
                // ConcatAdapter.
                val finderAdapter = (garsatorMainFragment.binding.resultList.adapter as ConcatAdapter).adapters[2] as GarsatorMainFinderAdapter
                finderAdapter.submitList(keytalks)
            }
            14 -> {
                val changePasswordFragment = target as ChangePasswordFragment
                // True shows the success message, whose confirm listener is given the fragment;
                // false shows the passwords-must-match message with a plain dismiss.
                if (value as Boolean) {
                    ClickHelper.showAlertDialog(
                        changePasswordFragment.requireContext(),
                        changePasswordFragment.getString(R.string.change_password_your_password_has_been_updated_successfully_nplease_sign_in_again),
                        onConfirm = ChangePasswordConfirmListener(changePasswordFragment)
                    )
                } else {
                    ClickHelper.showAlertDialog(
                        changePasswordFragment.requireContext(),
                        changePasswordFragment.getString(R.string.change_password_please_make_sure_your_passwords_match),
                        onConfirm = DialogDismissListener
                    )
                }
            }
            15 -> {
                val keywordFragment = target as WishListSaleHAdFragment
                val keywords = value as List<Nothing>
                val keywordSearchAdapter = keywordFragment.binding.rvKeywordSearch.adapter as KeywordSearchAdapter
                // The commit callback runs after the list differ has applied the new keywords, so
                // the scroll to the top happens against the updated list.
                keywordSearchAdapter.submitList(keywords, Runnable { keywordFragment.refresh() })
            }
            16 -> {
                val belvoVexFragment = target as BelvoVexFragment
                val belvoVexResponse = value as RecommendedSearchResponse
                // The loading state is hidden, and the guide text set, before the three sections
                // are filled.
                belvoVexFragment.hideLoading()
                val string = belvoVexFragment.resources.getString(R.string.recommended_search_look_what_i_found_the_best_deals_for_you)
                belvoVexFragment.setGuideText(string)
                // Indices 0, 1 and 2 of the ConcatAdapter must be the continent, nearby and
                // trending adapters in that order. Each one gets its items replaced and then a
                // full notifyDataSetChanged, which rebinds every row of that section.
                val continentCityAdapter = (belvoVexFragment.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as RecommendedContinentCityContentAdapter
                continentCityAdapter.items = belvoVexResponse.continentCities
                continentCityAdapter.notifyDataSetChanged()
                val citiesNearByAdapter = (belvoVexFragment.binding.recyclerView.adapter as ConcatAdapter).adapters[1] as CitiesNearByAdapter
                citiesNearByAdapter.items = belvoVexResponse.nearbyCities
                citiesNearByAdapter.notifyDataSetChanged()
                val topTrendingAdapter = (belvoVexFragment.binding.recyclerView.adapter as ConcatAdapter).adapters[2] as TopTrendingAdapter
                topTrendingAdapter.items = belvoVexResponse.trendCities
                topTrendingAdapter.notifyDataSetChanged()
            }
            17 -> {
                // consumeWith gives the payload to a SharedHotelEventHandler built on this view
                // model.
                val sharedHotelViewModel = target as SharedHotelViewModel
                (value as ConsumableValue<Any>).consumeWith(SharedHotelEventHandler(sharedHotelViewModel))
            }
            18 -> {
                val travelDateFragment = target as TravelDateFragment
                val pair = (value as ConsumableValue<Pair<LocalDate, LocalDate>>).consume()
                // A non-null date pair is pushed into the search view model's dateRange; a
                // consumed or empty wrapper changes nothing.
                if (pair != null) {
                    travelDateFragment.searchViewModel.dateRange.onNext(pair)
                }
            }
            19 -> {
                val searchResultKeywordSearchActivity = target as SearchResultKeywordSearchActivity
                (value as ConsumableValue<Any>).consumeWith(KeywordSearchEventHandler(searchResultKeywordSearchActivity))
            }
            20 -> {
                val searchResultTravelDateActivity = target as SearchResultTravelDateActivity
                val pair2 = (value as ConsumableValue<Pair<LocalDate, LocalDate>>).consume()
                if (pair2 != null) {
                    // The check-in and check-out dates go onto the activity's own launch intent,
                    // which is returned as the result data just before the activity finishes.
                    val data = searchResultTravelDateActivity.intent
                    data.putExtra("check_in", pair2.first)
                    data.putExtra("check_out", pair2.second)
                    searchResultTravelDateActivity.setResult(-1, data)
                    searchResultTravelDateActivity.finish()
                }
            }
            21 -> {
                // In spite of the variable name, this kind expects a PaginationViewHolder, and the
                // boolean controls the visibility of its whole root view.
                val baseSearchResultTravelDateActivity = target as PaginationViewHolder
                val isVisible = value as Boolean
                val viewDataBinding = baseSearchResultTravelDateActivity.binding
                if (isVisible) {
                    AppUtils.makeVisible(viewDataBinding.root)
                } else {
                    AppUtils.makeGone(viewDataBinding.root)
                }
            }
            // The boolean goes straight to the hotel card binding's setFlag.
            22 -> {
                (target as HotelCardViewHolder).binding.setFlag(value as Boolean)
            }
            else -> {
                // While prices load the heart icon is made gone, and it is shown again once
                // loading ends.
                val hotelWishViewHolder = target as HotelWishViewHolder
                val isPriceLoading = value as Boolean
                if (isPriceLoading) {
                    AppUtils.makeGone(hotelWishViewHolder.binding.ivWish)
                } else {
                    AppUtils.makeVisible(hotelWishViewHolder.binding.ivWish)
                }
            }
        }
    }
}
