/*
 * Shows the user's reservations in a RecyclerView with pull to refresh. The adapter is given
 * callbacks that open a guest information dialog, a hotel policy web dialog, a view or share
 * voucher picker, and an invoice web activity. Data comes from the view model through several
 * LiveData streams, observed against the view lifecycle. Reloads start on every resume and on each
 * pull. Action classes in this package keep a reference to the fragment and call its viewModel, so
 * that property is public.
 */
package app.observer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.ReservationsBinding
import com.fondesa.recyclerviewdivider.dividerBuilder
import app.ui.picker.ListPickerBottomSheet
import app.webview2.WebViewDialogFragment
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyTracker
import com.valrevo.staypia.ui.account.bookings.reservations.ReservationsViewModel
import com.valrevo.staypia.ui.common.webview.webview_activity.WebViewActivity
import guestinfo.GuestInformationDialog
import links.WebUrl
import app.ui.wiring.BaseBindingFragment as BindingFragment
import app.observer.LiveDataObserver as ReservationsObserver
import app.observer.SwitchObserver as BookingResultObserver

class ReservationsFragment : BindingFragment<ReservationsBinding>(R.layout.fragment_reservations) {

	companion object

	/**
	 * Scoped to this fragment, and left public because VoucherOptionSelectedAction and
	 * RefreshAndDismissAction call handleReservation and fetchReservations on it.
	 */
	val viewModel by viewModels<ReservationsViewModel>()

	var dialog: AlertDialog? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.recyclerView.adapter = ReservationsAdapter(
			viewModel = viewModel,

			onPaxInfo = { list ->
				GuestInformationDialog().apply {
					arguments = bundleOf("pax_info" to list)
				}.show(childFragmentManager, null)
			},

			onPolicyClicked = {
				WebViewDialogFragment.newInstance(
					getString(R.string.reservations_hotel_rules_and_regulations),
					WebUrl.HOTEL_POLICY.getUrl()
				).show(childFragmentManager, null)
			},

			onVoucherClicked = { item, position ->
				listOf(
					R.string.reservations_view_voucher,
					R.string.reservations_share_voucher
				).run {
					// The picker is shown under this same tag, so a second tap while it is open
					// adds no duplicate sheet.
					if (childFragmentManager.findFragmentByTag(ListPickerBottomSheet::class.java.simpleName) == null) {
						// The labels keep the list's order, so index 0 is view and 1 is share,
						// which matches the branches in VoucherOptionSelectedAction.
						val values = this.map { i -> resources.getString(i) }
						val action = VoucherOptionSelectedAction(
							fragment = this@ReservationsFragment,
							reservation = item,
							position = position
						)
						ListPickerBottomSheet()
						.apply {
							arguments = bundleOf(
								"values" to values.toTypedArray(),
								"init_value" to null
							)
							onItemSelected = action
						}
						.show(childFragmentManager, ListPickerBottomSheet::class.java.simpleName)
					}
				}
				MyTracker.Booking.click_booking_voucher()
			},

			onInvoiceClicked = { item, position ->
				context?.run {
					// Skipped when the fragment has no context. The URL is the invoice base, then
					// "/", then the booking code.
					startActivity(WebViewActivity.createIntent(
						this,
						WebUrl.INVOICE.getUrl() + "/" + item.bookingCode,
						getString(R.string.reservations_invoice)))
				}
			}
		)

		requireContext().dividerBuilder().apply {
			color(ContextCompat.getColor(requireContext(), R.color.color_F5F5F5))
			size(10, 1)
			visibilityProvider(ReservationSwipeFilter(this@ReservationsFragment))
			showLastDivider()
		}.build().apply {
			binding.recyclerView.removeItemDecoration(this)
			binding.recyclerView.addItemDecoration(this)
		}

		binding.run {
			lifecycleOwner = this@ReservationsFragment
			this@ReservationsFragment.binding.setViewModel(this@ReservationsFragment.viewModel)
			// The layout's adapter variable receives the fragment itself, not the RecyclerView
			// adapter.
			this@ReservationsFragment.binding.setAdapter(this@ReservationsFragment)

			refreshLayout.run {
				setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.color_E67C36))
				setOnRefreshListener { refresh(); isRefreshing = true }
			}
		}

		viewModel.apply {
			// Tying these observers to the view lifecycle detaches them when the view is
			// destroyed, so a recreated view does not stack duplicate observers.
			loadingState.observe(viewLifecycleOwner, ObserverDispatcher(this@ReservationsFragment, 0))
			loading2.observe(viewLifecycleOwner, LoadingStateObserver2(this@ReservationsFragment, 0))
			reservations.observe(viewLifecycleOwner, ReservationsObserver(this@ReservationsFragment, 0))
			bookingResults.observe(viewLifecycleOwner, BookingResultObserver(this@ReservationsFragment, 0))
			fileResults.observe(viewLifecycleOwner, LoadingStateObserver(this@ReservationsFragment, 1))
		}
	}

	override fun onResume() {
		super.onResume()

		// Runs on every resume, including the first, so the list is reloaded after returning from
		// the invoice screen or any other activity.
		viewModel.fetchReservations()
	}

	/** Reloads the reservation list, as a pull to refresh or a completed cancellation does. */
	fun refresh() = viewModel.fetchReservations()

}
