/*
 * Hosts a web view for a bucket list profile page and ties it to a BucketListViewModel shared
 * across the activity. On view creation it binds the view model, registers it as a lifecycle
 * observer, and configures the web view with LinkWebViewClient and PopupWebChromeClient. It also
 * exposes a JsBridge under the name "android", so page script can call back into the fragment
 * through FragmentBridgeHandler. onResume logs a screen view, and onDestroyView releases the web
 * view under the same interface name.
 */
package app.garsator

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.BucketListBindingBase
import app.main.bucketlist.PlaceSelection
import app.webbridge.WebViewConfigurer
import com.valrevo.staypia.R
import com.valrevo.staypia.core.utils.ga.MyScreenTracker
import com.valrevo.staypia.ui.main.bucket_list.BucketListViewModel
import ui.base.BaseFragment

class BucketListProfileFragment : BaseFragment<BucketListBindingBase>(R.layout.fragment_bucket_list_profile) {

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for this type gets
     * the same instance.
     */
    val viewModel: BucketListViewModel by activityViewModels();


    companion object {
        /**
         * Builds a plain-text ACTION_SEND intent and starts a chooser with it. Nothing happens
         * when the fragment has no activity or when no installed app can handle the intent.
         */
        @JvmStatic
        fun shareText(fragment: BucketListProfileFragment, text: String) {
            Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, text)
                fragment.activity?.let {
                    if (this.resolveActivity(it.packageManager) != null) {
                        fragment.startActivity(Intent.createChooser(this, "share"))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = this@BucketListProfileFragment
            viewModel = this@BucketListProfileFragment.viewModel
        }
        // As an observer, the view model receives this fragment's lifecycle events.
        lifecycle.addObserver(viewModel);

        binding.webView.apply {
            WebViewConfigurer.configure(this, client = LinkWebViewClient(), chromeClient = PopupWebChromeClient());
            setOnPagingEnableChanged {
                // Each value from this callback is posted to the shared view model as a
                // FlagSelection event.
                viewModel.postEvent(PlaceSelection.FlagSelection(it))
            }
            // The name "android" must match the name passed to release in onDestroyView.
            addJavascriptInterface(JsBridge(FragmentBridgeHandler(this@BucketListProfileFragment)), "android")
        }
    }

    override fun onResume() {
        super.onResume()

        // A screen view is tracked only while the parent is visible. A page item with no data entry
        // is tracked with index 0.
        if (parentFragment?.isVisible == true) {
            viewModel.itemsState.value?.get(viewModel.pageNumber)?.let {
                MyScreenTracker.BucketList.screen_view_bucketlist_profile(it.moduleType, it.data.firstOrNull()?.cdIdx ?: 0)
            }
        }
    }

    override fun onDestroyView() {
        // This runs before super, while the binding still holds the web view.
        WebViewConfigurer.release(binding.webView, "android");

        super.onDestroyView()
    }

}
