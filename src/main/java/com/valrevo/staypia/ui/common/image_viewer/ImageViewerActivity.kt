/*
 * Shows a swipeable pager of images. start packs the URL list and start position into intent
 * extras, which ImageViewerViewModel reads through its SavedStateHandle. The activity moves the
 * pager to the ViewModel's current position once, then leaves paging to the user, and a
 * page-change listener is attached to the pager.
 */
package com.valrevo.staypia.ui.common.image_viewer

import imageviewer.ImageViewerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import ui.base.BaseActivity
import com.valrevo.staypia.R
import app.databinding.ImageViewerBaseBinding
import app.analytics.ViewUtils
import me.ImagePageChangeListener

/**
 * Shows the images passed in the "image_url_list" extra, starting at "image_position".
 */
class ImageViewerActivity : BaseActivity<ImageViewerBaseBinding>(R.layout.activity_image_viewer) {
    val viewModel: ImageViewerViewModel by viewModels()
    var isFirstLaunch = true

    companion object {
        fun start(context: Context, position: Int, imageUrlList: List<String>) {
            // putStringArrayListExtra requires an ArrayList, hence the copy of the list.
            val intent = Intent(
                context,
                ImageViewerActivity::class.java
            ).putExtra(
                "image_position",
                position
            ).putStringArrayListExtra(
                "image_url_list",
                ArrayList(imageUrlList)
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        ViewUtils.setupToolbar(
            this,
            binding.toolbar,
            R.drawable.common_arr_back_w_24
        )

        binding.pager.adapter = ImageViewerAdapter()
        binding.pager.registerOnPageChangeCallback(ImagePageChangeListener(this))
        viewModel.currentPosition.observe(this, Observer {
            // Only the first position is applied, so later updates don't move the pager while the
            // user swipes. The flag lives on the activity, so after a recreation it is true again
            // and the pager returns to the kept position, e.g. 3 after rotating on the fourth
            // image.
            if (isFirstLaunch) {
                isFirstLaunch = false
                binding.pager.currentItem = it
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
