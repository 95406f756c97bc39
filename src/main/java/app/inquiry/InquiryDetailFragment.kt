/*
 * Shows a list of inquiries backed by InquiryAdapter and InquiryDetailViewModel. The adapter's
 * callbacks find rows through findViewHolderForAdapterPosition. A click on a row whose holder has
 * no reply pushes that inquiry into the view model's inquirySubject, and the observed
 * inquiryDetail then delivers the answer.
 */
package app.inquiry

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.observer.LiveDataObserver
import app.databinding.InquiryDetailBinding
import app.model.Inquiry
import com.valrevo.staypia.ui.main.yourpage.inquiry.inquiry_detail.InquiryDetailViewModel
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.valrevo.staypia.R

class InquiryDetailFragment: HiltInquiryFragment<InquiryDetailBinding>() {
  private val viewModel: InquiryDetailViewModel by viewModels()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // viewHolderAt uses a safe cast, so it returns null for rows that are not currently laid out.
    binding.messageList.adapter = InquiryAdapter(
      onItemClick = { position: Int, item: Inquiry ->
        val viewHolder = binding.messageList.findViewHolderForAdapterPosition(position) as InquiryAdapter.InquiryViewHolder
        if (viewHolder.reply != null) return@InquiryAdapter
        viewModel.inquirySubject.onNext(item)
      },
      viewHolderAt = {
        binding.messageList.findViewHolderForAdapterPosition(it) as? InquiryAdapter.InquiryViewHolder
      }
    )
    // Dividers are drawn before the first row and after the last row, as well as between rows.
    requireContext().dividerBuilder()
      .color(ContextCompat.getColor(requireContext(), R.color.color_E1E1E1))
      .size(1, 1)
      .showFirstDivider()
      .showLastDivider()
      .build().addTo(binding.messageList)
    // Setting the lifecycle owner lets LiveData referenced from the layout update the views,
    // following the view's lifecycle.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewModel
    // The loaded answer goes into the selected row's body.
    viewModel.inquiryDetail.observe(viewLifecycleOwner, LiveDataObserver(this, 14))
  }

  companion object
}
