/*
 * Binds the edit-profile screen to EditProfileViewModel and reacts to its LiveData streams.
 * onViewCreated attaches the view model to both the outer and included bindings, locks the
 * nickname field for email sign-ins, then registers observers tied to the view lifecycle. The
 * options and result streams act only when consume() returns a value, opening a country picker or
 * a network-error alert. User choices from the picker and gender selector flow back into the view
 * model's subjects.
 */
package app.editprofile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.account.AccountStateViewModel
import app.analytics.getSignInProvider
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.ui.picker.ListPickerBottomSheet
import auth2.SignInProvider
import com.amplifyframework.core.Amplify
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.ui.main.yourpage.account.edit_profile.EditProfileViewModel
import app.util.ClickHelper

class EditProfileFragment : BaseEditProfileFragment<app.databinding.EditProfileFragmentBinding>() {

	companion object
	val editProfileViewModel: EditProfileViewModel by viewModels()
	/**
	 * Scoped to the host activity, so it is shared with other fragments of that activity, and kept
	 * as an unresolved Lazy that is resolved on first value access.
	 */
	@JvmField val accountViewModel: Lazy<AccountStateViewModel> = activityViewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		MyScreenTracker.MyPage.screen_view_account_edit()
		binding.apply {
			lifecycleOwner = this@EditProfileFragment
			setViewModel(editProfileViewModel)
			includedBinding.apply {
				lifecycleOwner = this@EditProfileFragment
				setViewModel(editProfileViewModel)
			}
		}

		// Email sign-ins get a disabled, greyed nickname box with no end icon; other providers
		// keep it editable.
		if(Amplify.Auth.currentUser.getSignInProvider() == SignInProvider.EMAIL){
			binding.nicknameLayout.apply{
				isEnabled = false
				boxBackgroundColor = requireContext().getColor(R.color.color_F5F5F5)
				boxStrokeColor = requireContext().getColor(R.color.color_E1E1E1)
				endIconDrawable = null

			}
		}
		editProfileViewModel.loadingState.observe(viewLifecycleOwner, EditProfileObserver(this, 0))
		editProfileViewModel.optionsLiveData.observe(viewLifecycleOwner){ new ->
			new.consume()?.let { (countries, selected) ->
				val items = countries.map { it.localizedName }
				val initialItem = selected?.localizedName
				ListPickerBottomSheet().apply{
					// init_value is null when no country is selected yet.
					arguments = bundleOf("values" to items.toTypedArray(), "init_value" to initialItem)
					// The picker shows only localized names; the chosen index maps back into the
					// same countries list to recover the country object.
					onItemSelected = { index: Int ->
						editProfileViewModel.locationSubject.onNext(countries[index])
					}
				}.show(childFragmentManager, null)
			}
		}
		editProfileViewModel.pairsLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 14))
		editProfileViewModel.emailLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 13))
		editProfileViewModel.savingLiveData.observe(viewLifecycleOwner, EditProfileObserver(this, 1))
		editProfileViewModel.resultLiveData.observe(viewLifecycleOwner) { new ->
			new.consume()?.apply {
				ClickHelper.showAlertDialog(
					requireContext(),
					title = getString(R.string.dialog_network_error_title),
					message = getString(R.string.dialog_network_error_message),
					onDismiss = DismissDialogAction,
				)
			}
		}
		// Index 0 maps to the male string and any other index to the female string, sent through
		// emailSubject.
		binding.genderSelector.setOnCheckedChangeListener { index ->
			editProfileViewModel.emailSubject.onNext(if(index==0) getString(R.string.edit_profile_male) else getString(R.string.edit_profile_female))
		}
	}

}
