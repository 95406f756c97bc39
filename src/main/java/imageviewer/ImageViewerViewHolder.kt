package imageviewer

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoViewerBaseBinding

/**
 * One page of the image viewer: the zoomable photo bound to a single image URL.
 */
class ImageViewerViewHolder(val viewModel: PhotoViewerBaseBinding) : RecyclerView.ViewHolder(viewModel.root)
