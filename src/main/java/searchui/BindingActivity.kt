/*
 * Activity base that acts as its own Hilt component holder: the activity component is built lazily
 * on first request, and the default view-model factory is Hilt's, wrapped around the platform one.
 * A single progress dialog is created on the first show and reused after that.
 */
package searchui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.valrevo.staypia.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.base.BaseActivity

/**
 * Base of SearchActivity: binds activity_search and shows a blocking progress dialog while a search
 * is loading.
 */
abstract class BindingActivity<T : ViewDataBinding> : BaseActivity<T>(R.layout.activity_search), GeneratedComponentManager<Any> {

    // The Hilt activity component that the search fragments (Hilt fragments) and view models are made from.
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    private var progressDialog: Dialog? = null

    fun showProgress(show: Boolean) {
        if (show) {
            // Built once, holding only a ProgressBar, not cancelable by back or outside taps, over
            // a transparent window.
            val dialog = progressDialog ?: Dialog(this).apply {
                setContentView(ProgressBar(context))
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }.also { progressDialog = it }
            // Not shown while the activity is finishing, nor a second time while already visible.
            if (!isFinishing && !dialog.isShowing) dialog.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * Dismissed before super.onDestroy so the dialog's window does not outlive the activity;
     * clearing the field drops the reference to it.
     */
    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }
}
