/*
 * Shows a web page in a WebView with back and forward buttons, a close menu item and a JavaScript
 * bridge named "android" that passes page events to TrackingEventHandler. onCreate binds the
 * activity and WebViewViewModel to the layout, sets up the clients and the bridge, sets the button
 * state and subscribes to four view-model LiveData streams. onDestroy releases the bridge. Two
 * result launchers react to screens opened for a result, and onNewIntent reloads the page when the
 * activity is reused after sign-in.
 */
package com.valrevo.staypia.ui.common.webview.webview_activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.valrevo.staypia.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseWebViewBinding
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.signin.policy.TaggedObserver
import app.webbridge.JsBridgeHandler
import app.webbridge.WebViewConfigurer
import app.webview.HistoryWebChromeClient
import app.webview.HistoryWebViewBaseActivity
import app.webview.HistoryWebViewClient
import app.webview.TrackingEventHandler

@AndroidEntryPoint
class HistoryWebViewActivity : HistoryWebViewBaseActivity<BaseWebViewBinding>() {
    val viewModel: WebViewViewModel by viewModels()

    // Set once this page has opened a further web view page from the bridge.
    var isNavigationStarted = false
    
    /**
     * createIntent always puts a title extra, which is null when no title is given, and start
     * never passes one.
     */
    companion object HistoryWebViewLauncher {
        fun start(context: Context, url: String?) {
            context.startActivity(createIntent(context, url))
        }
        
        fun createIntent(context: Context, url: String?, title: String? = null): Intent {
            return Intent(context, HistoryWebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
        }
    }
    
    /**
     * Launchers are created as field initializers because registerForActivityResult must run
     * before the activity reaches STARTED. On RESULT_OK this one passes the child's result data up
     * to its own caller and then closes.
     */
    val firstResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            setResult(RESULT_OK, activityResult.data)
            finish()
        }
    }

    /**
     * On RESULT_OK this restarts the screen with the intent it was first started with, since
     * onNewIntent never replaces it. It then reports RESULT_OK without data and finishes this
     * instance.
     */
    private val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            startActivity(intent)
            setResult(RESULT_OK)
            finish()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // The lifecycle owner lets LiveData bound in the layout update the views.
            lifecycleOwner = this@HistoryWebViewActivity
            setActivity(this@HistoryWebViewActivity)
            setViewModel(this@HistoryWebViewActivity.viewModel)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        with(binding.wvWebviewContents) {
            WebViewConfigurer.configure(this, 
                HistoryWebViewClient(this@HistoryWebViewActivity), 
                HistoryWebChromeClient(this@HistoryWebViewActivity)
            )
            
            addJavascriptInterface(JsBridgeHandler(TrackingEventHandler(this@HistoryWebViewActivity)), "android")
        }
        
        // Sets the buttons from the WebView history as it is right now, so it must be called again
        // after navigation for the buttons to stay in step.
        updateNavigationButtons()
        
        viewModel.messageRes.observe(this, TaggedObserver(this, 2))
        
        viewModel.wishHotel.observe(this, ObserverDispatcher(this, 7))
        
        viewModel.toastMessage.observe(this, LiveDataObserver(this, 7))
        
        viewModel.event.observe(this, SwitchObserver(this, 9))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_close -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
    
    override fun onDestroy() {
        with(binding.wvWebviewContents) {
            WebViewConfigurer.release(this, "android")
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        
        // Only the two sign-in types act, and any other or missing value leaves the page alone.
        // Both reload so the page sees the new session, and the wish variant also refetches the
        // current user. setIntent is not called, so intent keeps returning the launching intent.
        when (intent.getStringExtra("new_intent_type")) {
            "new_intent_type_sign_in" -> {
                binding.wvWebviewContents.reload()
            }
            
            "new_intent_type_sign_in_with_wish" -> {
                binding.wvWebviewContents.reload()
                viewModel.fetchCurrentUser()
            }
        }
    }
    
    fun updateNavigationButtons() {
        binding.backButton.isEnabled = binding.wvWebviewContents.canGoBack()
        binding.forwardButton.isEnabled = binding.wvWebviewContents.canGoForward()
    }

    fun share(url: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }

        // The share is dropped without notice when no app accepts a plain-text send.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(Intent.createChooser(intent, "share"))
        }
    }
}
