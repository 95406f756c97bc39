/*
 * Routes LiveData values to one of many screens. onChanged switches on the integer kind fixed at
 * construction, casts target and value to the types that branch expects, and then updates views,
 * starts or finishes screens, or shows pickers and dialogs. Each instance therefore serves a
 * single branch, and a kind that does not match the target's class fails at the cast. Branches
 * that receive a ConsumableValue call consume() or consumeWith() and act only on what that yields.
 * Any kind outside 0 to 23 falls to the notifications branch.
 */
package app.observer

import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.changepassword.ChangePasswordFragment
import app.editprofile.CountryNameSelectedHandler
import app.editprofile.EditProfileFragment
import app.findpassword.DismissDialogClickHandler
import app.home.tutorial.HomeFragment
import app.velratix.FenmeFenHolder
import app.garsator.main.GarsatorMainFragment
import app.garsator.main.RankingAnimationState
import app.main.bucketlist.BucketListFragment
import app.main.bucketlist.PlaceSelection
import app.misc.ConsumableValue
import app.misc.KeyboardUtils
import app.model.Country
import app.model.CurrencyCode
import app.model.Hotel
import app.model.Garsator
import app.model.Region
import app.notifications.EmailInfoHandler
import app.notifications.NotificationOffHandler
import app.notifications.NotificationOnHandler
import app.notifications.SmsInfoHandler
import app.search.BelvoVexFragment
import app.signin.policy.CountrySelectHandler
import app.util.showAlertDialog
import app.util.ClickHelper
import app.ui.picker.ListPickerBottomSheet
import app.ui.search2.KeywordSearchFragment
import app.ui.search2.LocationPermissionAction
import ui.signup.email.CountrySelectedHandler
import ui.signup.email.PolicyAgreementFragment
import ui.traveldate.TravelDateFragment
import belvovex.BelvoVexFragment as AreaTabsFragment
import searchresult.PaginationViewHolder
import searchresult.SearchResultViewHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.valrevo.staypia.R
import com.valrevo.staypia.ui.account.currency.CurrencyActivity
import com.valrevo.staypia.ui.account.email_signin.EmailSignInActivity
import com.valrevo.staypia.ui.account.find_password.FindPasswordActivity
import com.valrevo.staypia.ui.account.signin_policy_agreement.SignInPolicyAgreementActivity
import com.valrevo.staypia.ui.account.signup.EmailSignUpActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.HistoryWebViewActivity
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import com.valrevo.staypia.ui.map.PrireBexActivity
import com.valrevo.staypia.ui.search.SearchActivity
import com.valrevo.staypia.ui.search_result.SearchResultActivity
import com.valrevo.staypia.ui.search_result.activity.SearchResultKeywordSearchActivity
import com.valrevo.staypia.ui.settings.SettingsActivity
import com.valrevo.staypia.ui.settings.notifications.NotificationsActivity
import com.valrevo.staypia.ui.view.GarsatorView

/**
 * Observer shared by several screens; [kind] selects which screen handles the value and [target] is that screen.
 */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * The generic casts (MediatorLiveData<String>, Pair, List<Hotel>, Triple) are unchecked at
     * runtime because of erasure. A wrong element type therefore fails later, where an element is
     * used, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Every branch casts target without checking it first, so the kind chosen when the
        // observer is created must match the target's class.
        when(kind) {
            0 -> {
                val fragment = target as ReservationsFragment
                // The Boolean is nullable: true swaps in a fresh dialog, false dismisses the
                // current one, and null changes nothing.
                val loading = value as Boolean?
                if (loading == true) {
                    // Dismissing before creating means two true values in a row do not leave an
                    // older dialog on screen whose reference has been overwritten.
                    fragment.dialog?.dismiss()
                    // If the fragment is not attached to an activity, dialog becomes null.
                    fragment.dialog = fragment.activity?.let(ClickHelper::createDialog)
                } else if (loading == false) {
                    fragment.dialog?.dismiss()
                }
            }
            1 -> {
                val activity = target as CurrencyActivity
                // The value is ignored, so any emission closes the screen.
                activity.finish()
            }
            2 -> {
                val liveData = target as MediatorLiveData<String>
                // Writes the character count of the emitted text as a string; for example, "hello"
                // gives "5". A null value fails the non-null cast.
                liveData.value = (value as String).length.toString()
            }
            3 -> {
                val activity = target as FindPasswordActivity
                // The value is ignored. Each emission shows the expiry alert, and its confirm
                // button uses the shared DismissDialogClickHandler.instance.
                activity.showAlertDialog(
                    message = activity.resources.getString(R.string.find_password_verification_number_has_expired_nplease_request_a_new_number),
                    onConfirm = DismissDialogClickHandler.instance
                )
            }
            4 -> {
                val activity = target as SignInPolicyAgreementActivity
                // first is the full country list; second is the current selection, or null when
                // nothing is selected.
                val pair = value as Pair<List<Country>, Country?>
                val countries = pair.first
                val selected = pair.second
                // Names are built in the same order as countries, so a picked index can be mapped
                // back through the list given to CountrySelectHandler.
                val names = ArrayList<String>(countries.size)
                val iterator = countries.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    names.add(item.localizedName)
                }
                // When selected is null, the picker receives null as its initial value.
                val newInstance = ListPickerBottomSheet.newInstance(names, selected?.localizedName, CountrySelectHandler(activity, countries))
                newInstance.show(activity.supportFragmentManager, null)
            }
            5 -> {
                val activity = target as EmailSignUpActivity
                // The value is ignored. The keyboard is hidden before the sliding transition
                // starts.
                KeyboardUtils.hideKeyboard(activity)
                val policyAgreementFragment = PolicyAgreementFragment()
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // The first two animations play when moving forward, and the last two play when
                // the back stack pops.
                transaction.setCustomAnimations(R.anim.slide_enter_right, R.anim.slide_exit_left, R.anim.slide_enter_left, R.anim.slide_exit_right)
                transaction.replace(activity.binding.container.id, policyAgreementFragment, null)
                // Pressing back returns to the previous content. There is no tag lookup here,
                // unlike branch 16, so each emission commits another transaction.
                transaction.addToBackStack(null)
                transaction.commit()
            }
            6 -> {
                val fragment = target as PolicyAgreementFragment
                // The list comes from the view model, not from the emitted value, and nothing is
                // shown while cachedTerms is null.
                val countries = fragment.viewModel.cachedTerms
                if (countries != null) {
                    val values = ArrayList<String>(countries.size)
                    val iterator1 = countries.iterator()
                    while (iterator1.hasNext()) {
                        val country = iterator1.next()
                        values.add(country.localizedName)
                    }
                    // The name of the current selection, or null when there is none.
                    val initialValue = fragment.viewModel.termsListState.value?.localizedName
                    val handler = CountrySelectedHandler(fragment, countries)
                    val listPickerBottomSheet = ListPickerBottomSheet()
                    // The picker reads its arguments under the keys "values" and "init_value". The
                    // values keep the order of countries, so the selected index matches the list
                    // held by the handler.
                    listPickerBottomSheet.arguments = bundleOf("values" to values.toTypedArray(), "init_value" to initialValue)
                    listPickerBottomSheet.onItemSelected = handler
                    listPickerBottomSheet.show(fragment.childFragmentManager, null)
                }
            }
            7 -> {
                // The history web view ignores this value.
            }
            8 -> {
                val activity = target as WebViewActivity
                // The value is a string resource id, so the Int overload of makeText resolves the
                // text from resources.
                Toast.makeText(activity, value as Int, Toast.LENGTH_SHORT).show()
            }
            9 -> {
                val holder = target as FenmeFenHolder
                val garsator = value as Garsator
                // Views are found by the tag "garsator_" plus resolveName(). If no view has that
                // tag, the update is dropped.
                val view: GarsatorView? = holder.binding.flowLayout.findViewWithTag<GarsatorView>("garsator_" + garsator.resolveName())
                if (view != null) {
                    // The selection state is applied before the new data is bound to the view.
                    view.setSelect(garsator.select)
                    view.setGarsator(garsator)
                }
            }
            10 -> {
                val fragment = target as BucketListFragment
                // consume() yields the wrapped action or null, and a null result does nothing.
                val event = value as ConsumableValue<*>
                val action = event.consume()
                if (action != null) {
                    // Action types other than the four checked here are ignored.
                    if (action is PlaceSelection.FlagSelection) {
                        // Turns swiping between pager pages on or off according to the action.
                        fragment.binding.viewPager.setUserInputEnabled(action.enabled)
                    } else if (action is PlaceSelection.BackClick) {
                        fragment.setFirstTabSelected(true)
                    } else if (action is PlaceSelection.Reset) {
                        fragment.setSecondTabSelected()
                    } else if (action is PlaceSelection.Selected) {
                        val placeName = action.placeName
                        val placeCode = action.placeKey
                        val requireContext = fragment.requireContext()
                        // Opens search results by deep link, using the place name and key carried
                        // by the action.
                        SearchResultActivity.startDeeplink(requireContext, placeName, placeCode)
                    }
                }
            }
            11 -> {
                val fragment = target as HomeFragment
                // As in branch 8, the value is a string resource id.
                Toast.makeText(fragment.requireContext(), value as Int, Toast.LENGTH_SHORT).show()
            }
            12 -> {
                val fragment = target as GarsatorMainFragment
                // A null value fails the non-null cast, and false does nothing.
                if (value as Boolean) {
                    val model = fragment.tutorialViewModel
                    val state = RankingAnimationState.Pending
                    // Pending is sent only when the value is true and the tutorial has not finished.
                    if (!model.tutorialCompleted) {
                        model.sendEvent(state)
                    }
                }
            }
            13 -> {
                val fragment = target as ChangePasswordFragment
                val context = fragment.requireContext()
                context.startActivity(Intent(context, EmailSignInActivity::class.java))
                // The sign-in screen is started before this activity finishes, so pressing back
                // does not return to the password change.
                fragment.requireActivity().finish()
            }
            14 -> {
                val fragment = target as EditProfileFragment
                val event = value as ConsumableValue<*>
                // The content is expected to be a pair of display names and an optional initial
                // value. A null result skips the picker.
                val consume = event.consume() as Pair<List<String>, String?>?
                if (consume != null) {
                    val values = consume.first
                    val initialValue = consume.second
                    // The handler receives only the fragment, not the list of names.
                    val handler = CountryNameSelectedHandler(fragment)
                    val newInstance = ListPickerBottomSheet()
                    newInstance.arguments = bundleOf("values" to values.toTypedArray(), "init_value" to initialValue)
                    newInstance.onItemSelected = handler
                    newInstance.show(fragment.childFragmentManager, null)
                }
            }
            15 -> {
                val activity = target as PrireBexActivity
                val hotels = value as List<Hotel>
                // Clears the selection first, so an empty list leaves no selected id behind.
                activity.selectedHotelId = null
                // Removes every marker drawn for the previous list. Null entries are skipped; they
                // appear when addMarker ran while googleMap was null.
                for (next in activity.markerCache.entries) {
                    val marker = next.value
                    if (marker != null) {
                        marker.remove()
                    }
                }
                // After clearing, the cache holds only the markers of the list now being drawn.
                activity.markerCache.clear()
                // The first hotel is drawn as the selected marker, above the others.
                hotels.forEachIndexed { index, hotel ->
                    val isSelected = index == 0
                    // Inflates a marker view for each hotel, styled as selected or not, and turns
                    // it into the marker icon.
                    val icon = activity.createMarkerIcon(activity.inflateMarkerView(isSelected, hotel))
                    val markerOptions = MarkerOptions()
                        .position(LatLng(hotel.latitude, hotel.longitude))
                        .icon(icon)
                        .zIndex(if (isSelected) 1.0f else 0.0f)
                    // If googleMap is null, null is stored under hotel.id.
                    activity.markerCache[hotel.id] = activity.googleMap?.addMarker(markerOptions)
                    if (isSelected) {
                        // Only the hotel at index 0 reaches this line, so selectedHotelId ends up
                        // as the first hotel's id.
                        activity.selectedHotelId = hotel.id
                    }
                }
                if (hotels.isNotEmpty()) {
                    // The camera moves only when the list is non-empty, and it centres on the
                    // first hotel; an empty list leaves the camera where it is.
                    activity.googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(hotels[0].latitude, hotels[0].longitude)))
                }
            }
            16 -> {
                val activity = target as SearchActivity
                // The tag lookup stops a second TravelDateFragment from being added while one is
                // already present. A false value does nothing.
                if (value as Boolean && activity.supportFragmentManager.findFragmentByTag("TravelDateFragment") == null) {
                    KeyboardUtils.hideKeyboard(activity)
                    val travelDateFragment = TravelDateFragment()
                    val supportFragmentManager = activity.supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.setCustomAnimations(R.anim.slide_enter_right, R.anim.slide_exit_left, R.anim.slide_enter_left, R.anim.slide_exit_right)
                    // The tag matches the one looked up above, which is what makes that check
                    // work.
                    transaction.replace(activity.binding.fragmentContainer.id, travelDateFragment, "TravelDateFragment")
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            17 -> {
                val owner = target as KeywordSearchFragment
                val event = value as ConsumableValue<Any>
                // Handling of the event content is passed to a LocationPermissionAction built with
                // the fragment.
                event.consumeWith(LocationPermissionAction(owner))
            }
            18 -> {
                val fragment = target as BelvoVexFragment
                val event = value as ConsumableValue<Any?>
                // Inside the lambda, this is the consumed content. It is cast to a triple of
                // strings and pushed to searchParams with onNext.
                event.consumeWith { fragment.searchViewModel.searchParams.onNext(this as Triple<String, String, String>) }
            }
            19 -> {
                val fragment = target as AreaTabsFragment
                val tabs = value as List<Region.Area>
                val tabLayout = fragment.binding.tabLayout
                // Tabs are appended and existing tabs are not removed. Each tab's tag is its
                // index, and only index 0 is styled and added as selected.
                for (index in 0 until tabs.size) {
                    val newTab = tabLayout.newTab()
                    newTab.setTag(index)
                    newTab.setText(tabs[index].name)
                    // The style is applied before the tab is added, so the first tab appears
                    // selected from the start.
                    fragment.updateTabStyle(newTab, index == 0)
                    tabLayout.addTab(newTab, index == 0)
                }
            }
            20 -> {
                val activity = target as SearchResultKeywordSearchActivity
                val event = value as ConsumableValue<*>
                // Only the first two elements are read, as the place name and the place code; the
                // third is unused.
                val consume = event.consume() as Triple<*, *, *>?
                if (consume != null) {
                    val first = consume.first as String?
                    val second = consume.second as String?
                    val intent = activity.intent
                    intent.putExtra("place_name", first)
                    intent.putExtra("place_code", second)
                    // -1 equals Activity.RESULT_OK. The activity's own incoming intent is reused
                    // as the result, with the two extras added.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
            }
            21 -> {
                val holder = target as PaginationViewHolder
                val pageSize = value as Int
                // Nothing happens while currentPage has no value. Otherwise the next page number
                // is passed; for example, currentPage 2 gives updatePagination(3, pageSize).
                val currentPage = holder.viewModel.currentPage.value
                if (currentPage != null) {
                    holder.updatePagination(currentPage + 1, pageSize)
                }
            }
            22 -> {
                val holder = target as SearchResultViewHolder
                val searchResultBinding = holder.binding
                // The label's current text is used to work out which quote is showing.
                val s = searchResultBinding.label4.text.toString()
                val filterItem = searchResultBinding.mFilter
                if (filterItem != null) {
                    // A filter item with no quotes is treated like a missing one, and nothing
                    // changes.
                    val hotel = if (filterItem.reviewQuotes.isNotEmpty()) filterItem else null
                    if (hotel != null) {
                        // Find the quote currently shown (first one if none matches) and show the next one.
                        val size = hotel.reviewQuotes.size
                        // Example with quotes [a, b, c]: if the label shows b, the loop stops at 1
                        // and c is shown next. If it shows c, index 2 wraps to 0 and a is shown.
                        // If nothing matches, index resets to 0 and b is shown. With a single
                        // quote, that same quote is shown again.
                        var index = 0
                        while (true) {
                            if (index >= size) {
                                index = 0
                                break
                            }
                            val context = searchResultBinding.root.context
                            // The match compares formatted text, so the label must have been set
                            // with this same format string, or no quote ever matches.
                            val reviewQuote = String.format(context.getString(R.string.search_result_s_quotes), hotel.reviewQuotes[index])
                            if (reviewQuote == s) {
                                break
                            }
                            index++
                        }
                        val next = index + 1
                        // Wraps past the last quote back to index 0.
                        val nextIndex = if (next >= hotel.reviewQuotes.size) 0 else next
                        val label4 = searchResultBinding.label4
                        val context3 = searchResultBinding.root.context
                        val reviewQuotes3 = String.format(context3.getString(R.string.search_result_s_quotes), hotel.reviewQuotes[nextIndex])
                        label4.text = reviewQuotes3
                    }
                }
            }
            23 -> {
                val activity = target as SettingsActivity
                // A null value is ignored. Only the six listed codes update the label; any other
                // code leaves the previous text in place.
                val currency = value as CurrencyCode?
                if (currency != null) {
                    when (currency) {
                        CurrencyCode.USD, CurrencyCode.EUR, CurrencyCode.KRW, CurrencyCode.GBP, CurrencyCode.CAD, CurrencyCode.AUD -> {
                            val currencyText = activity.binding.tvCurrencyValue
                            // The symbol and the code are joined through a resource format string.
                            currencyText.text = String.format(activity.getString(R.string.all_concatenate_text_s_s), currency.symbol, currency.code)
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 23 arrives here, so this cast expects a
                // NotificationsActivity.
                val activity = target as NotificationsActivity
                val notificationEvent = value as String?
                if (notificationEvent != null) {
                    // Unknown or null event strings do nothing. Each known event shows an alert
                    // whose confirm handler is built with the activity.
                    when (notificationEvent) {
                        "SHOW_NOTIFICATION_ON" -> {
                            activity.showAlertDialog(
                                message = activity.getString(R.string.notifications_you_have_agreed_to_receive_notifications_for_this_app),
                                onConfirm = NotificationOnHandler(activity)
                            )
                        }
                        "SHOW_NOTIFICATION_OFF" -> {
                            activity.showAlertDialog(
                                message = activity.getString(R.string.notifications_notification_has_been_disabled_for_this_app),
                                onConfirm = NotificationOffHandler(activity)
                            )
                        }
                        "SHOW_SMS_NOTIFICATION_ON_WITHOUT_INFO" -> {
                            activity.showAlertDialog(
                                message = activity.getString(R.string.notifications_there_are_no_saved_phone_number_please_enter_your_phone_number_in_yourpage_edit_profile),
                                onConfirm = SmsInfoHandler(activity)
                            )
                        }
                        "SHOW_EMAIL_NOTIFICATION_ON_WITHOUT_INFO" -> {
                            activity.showAlertDialog(
                                message = activity.getString(R.string.notifications_there_is_no_registered_email_please_enter_your_email_in_yourpage_edit_profile),
                                onConfirm = EmailInfoHandler(activity)
                            )
                        }
                    }
                }
            }
        }
    }
}
