/*
 * Lists inquiries in a RecyclerView where each row pairs a right view that stays visible with a
 * left view that can collapse. Binding fills both views and collapses the left one. Clicks on the
 * right view reach a MultiClickListener that is given the adapter and the holder, and the holder's
 * toggleBodyVisibility rotates the icon and slides the left view in or out.
 */
package app.inquiry

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PairedViewBinding as ViewholderInquiryBinding
import app.model.Inquiry
import app.model.InquiryBody
import app.analytics.inflateBinding
import app.util2.makeGone
import app.view.slideDown
import app.view.slideUp
import com.valrevo.staypia.R
import listeners.MultiClickListener
import ui.base.BaseViewHolder

/**
 * A row click goes through MultiClickListener (case 3), which uses viewHolderAt to collapse and expand the bodies.
 */
internal class InquiryAdapter (
  val onItemClick : (position: Int, item: Inquiry) -> Unit,
  val viewHolderAt: (position: Int) -> InquiryViewHolder?,
) : ListAdapter<Inquiry, InquiryAdapter.InquiryViewHolder>(diffCallback) {
  /**
   * Starts at RecyclerView.NO_POSITION, meaning no row is selected yet.
   */
  var selectedPosition = RecyclerView.NO_POSITION
  var lastClickedId = 0L

  class InquiryViewHolder(
    val binding: ViewholderInquiryBinding
  ) : BaseViewHolder<ViewholderInquiryBinding, Inquiry>(binding) {

    var reply : InquiryBody? = null

    override fun bind(item: Inquiry) {
      this.binding.rightView.apply {
        setItem(item)
        // executePendingBindings applies the data binding now rather than on the next frame, so a
        // recycled row does not briefly show the old item.
        executePendingBindings()
      }
      // Holders are reused across rows, so the previous row's reply and expanded left view must be
      // cleared before the new item shows.
      reply = null
      this.binding.leftView.apply {
        root.makeGone()
        setCardItem(item)
        setSummaryItem(null)
        executePendingBindings()
      }
    }

    // Expands the body when it is hidden and collapses it otherwise; returns true when expanding.
    fun toggleBodyVisibility() : Boolean {
      val expand = binding.leftView.root.visibility == View.GONE
      binding.rightView.iconView.animate().apply {
        setDuration(200)
        if (expand)
          rotation(180f)
        else
          rotation(0f)
      }
      // The slide is posted to the view's queue while the rotation starts at once; both depend on
      // the visibility read before either changes it.
      binding.leftView.root.apply { if (expand) post { slideDown() } else post { slideUp() } }
      return expand
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): InquiryViewHolder {
    val binding = parent.inflateBinding<ViewholderInquiryBinding>(R.layout.viewholder_inquiry)
    val viewHolder = InquiryViewHolder(binding)
    // The listener is set once per holder and is handed the holder rather than a position, because
    // the holder's position changes each time it is rebound.
    binding.rightView.root.setOnClickListener(MultiClickListener(this, viewHolder, 3))
    return viewHolder
  }

  /**
   * Widens ListAdapter's protected getItem to public, so code holding the adapter can read items
   * by position.
   */
  public override fun getItem(position: Int): Inquiry = super.getItem(position)

  override fun onBindViewHolder(
    holder: InquiryViewHolder,
    position: Int
  ) {
    holder.bind(getItem(position))
  }

  companion object {
    private val diffCallback = object : DiffUtil.ItemCallback<Inquiry>() {
      override fun areItemsTheSame(
        oldItem: Inquiry,
        newItem: Inquiry
      ): Boolean {
        return oldItem == newItem
      }

      override fun areContentsTheSame(
        oldItem: Inquiry,
        newItem: Inquiry
      ): Boolean {
        return oldItem.requestId == newItem.requestId
      }
    }
  }
}
