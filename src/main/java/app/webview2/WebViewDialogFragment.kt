/*
 * Shows a titled web page in a full-screen dialog that newInstance creates, with an optional title
 * and a required URL packed into its arguments. When the view is created, the binding gets both
 * values and the fragment itself as viewModel. The WebView is set up with clients that drive the
 * progress bar, and pause and resume are passed on to it. onDestroyView releases the WebView
 * before the base class tears the view down.
 */
package app.webview2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import app.databinding.WebViewBinding5
import androidx.core.os.bundleOf
import app.webbridge.WebViewConfigurer
import com.valrevo.staypia.R
import ui.base.BaseDialogFragment

class WebViewDialogFragment : BaseDialogFragment<WebViewBinding5>(R.layout.fragment_web_view_dialog) {
    override fun getTheme(): Int =
        R.style.Theme_Staypia_WebViewDialog

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            lifecycleOwner = this@WebViewDialogFragment
            viewModel = this@WebViewDialogFragment
            title = arguments?.getString(TITLE)
            url = arguments?.getString(URL)
            // The window exists only once the dialog has been created, so the safe calls skip
            // resizing when there is none.
            dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)

            with(webView) {
                WebViewConfigurer.configure(
                    webView,
                    client = WebLoadingClient(this@WebViewDialogFragment),
                    chromeClient = WebProgressChromeClient(this@WebViewDialogFragment),
                )
            }
        }
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        with(binding) {
            // The release runs before super.onDestroyView, while this method still reads the
            // binding.
            WebViewConfigurer.release(webView, null)
        }

        super.onDestroyView()
    }

    companion object FACTORY {
        private const val TITLE = "title"

        private const val URL = "url"

        fun newInstance(
            title: String?,
            url: String,
        ) = WebViewDialogFragment().apply {
            this.arguments =
                bundleOf(
                    TITLE to title,
                    URL to url,
                )
        }
    }
}
