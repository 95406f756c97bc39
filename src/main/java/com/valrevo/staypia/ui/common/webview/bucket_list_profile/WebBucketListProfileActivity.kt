/*
 * Hosts a web page in a WebView and lets the page call native code through a JavaScript interface
 * named "android". onCreate wires the page and chrome clients, the bridge and the toolbar back
 * button, then gives the "url" extra to the binding. onDestroy releases the bridge and cancels any
 * nation lookup still running. requestNation keeps at most one lookup alive in the disposable
 * field, and share opens the system chooser for a link.
 */
package com.valrevo.staypia.ui.common.webview.bucket_list_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.webview.bucketlist.ActivityNavigator
import ui.webview.bucketlist.JsBridge
import ui.webview.bucketlist.PageViewClient
import ui.webview.bucketlist.ProgressChromeClient
import ui.webview.bucketlist.WebBucketListProfileHiltActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewBinding
import functions.ErrorHandlers
import javax.inject.Inject
import app.misc.AppSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import usecase.SearchUseCase
import app.webbridge.WebViewConfigurer
import app.wishlist.NationSelectConsumer
import app.model.NationInfo

@AndroidEntryPoint
class WebBucketListProfileActivity : WebBucketListProfileHiltActivity<WebViewBinding>() {

    /**
     * start stores the page address under the "url" key, the same key onCreate reads back.
     */
    companion object WebBucketListProfileLauncher {
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, WebBucketListProfileActivity::class.java).putExtra("url", url))
        }
    }

    @Inject
    lateinit var nationRepository: SearchUseCase

    /**
     * Observer of the latest requestNation call, kept so that a newer call or onDestroy can cancel
     * it before its callback runs.
     */
    private var disposable: ConsumerSingleObserver<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding.webView) {
            WebViewConfigurer.configure(this,
                PageViewClient(this@WebBucketListProfileActivity),
                ProgressChromeClient(this@WebBucketListProfileActivity)
            )

            addJavascriptInterface(
                JsBridge(ActivityNavigator(this@WebBucketListProfileActivity)),
                "android"
            )
        }

        binding.toolbar.setOnBackClickListener { finish() }

        // With no "url" extra the binding is never given an address, so no page is set.
        intent?.extras?.getString("url")?.let {
            binding.setUrl(it)
        }
    }

    override fun onDestroy() {
        with(binding.webView) {
            WebViewConfigurer.release(this, "android")
        }

        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }

        super.onDestroy()
    }

    fun share(url: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }

        // resolveActivity returns null when no installed app accepts a plain-text send, and the
        // share is then dropped without notice.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "share"))
        }
    }

    fun requestNation(url: String, callback: (NationInfo) -> Unit) {
        // Cancel a pending request before starting a new one
        if (disposable?.isDisposed == false) disposable?.dispose()
        val nation = nationRepository.fetchNation(url)
            .observeOn(AppSchedulers.mainScheduler)
        val observer = ConsumerSingleObserver(NationSelectConsumer(callback, 1), ErrorHandlers.DEFAULT)
        nation.subscribe(observer)
        disposable = observer
    }

}
