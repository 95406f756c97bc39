/*
 * Shows a list of image URL strings, one view holder per string. ListAdapter diffs each new list
 * on submit, and every bind passes the string to the holder's view model.
 */
package imageviewer

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.analytics.ViewUtils
import com.valrevo.staypia.R

class ImageViewerAdapter: ListAdapter<String, ImageViewerViewHolder>(DIFF_CALLBACK) {

    object DiffCallback: DiffUtil.ItemCallback<String>() {

        /**
         * Identity and content are both plain string equality. A changed URL therefore counts as a
         * removal plus an insertion, and equal URLs count as the same item.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(viewHolder: ImageViewerViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.viewModel.setImageUrl(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewerViewHolder {
        return ImageViewerViewHolder(
            ViewUtils.inflateBinding(
                parent,
                R.layout.viewholder_image_viewer
            )
        )
    }

    /**
     * Exposes the DiffCallback object under the name the constructor uses.
     */
    companion object {
        val DIFF_CALLBACK = DiffCallback
    }
}
